/*
 * Holds one party's vote tally as a Gson-mapped object. It uses the same party, count, percent,
 * naming, image and color keys as LivePartyStats but has no founding details, no position and no
 * per-region list. Every field is boxed or a String, so any missing key leaves its field null, and
 * the accessors only read or write the fields.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vote {

    @SerializedName("PartyName")
    @Expose
    private String partyName;
    @SerializedName("VoteCount")
    @Expose
    private Integer voteCount;
    @SerializedName("Percent")
    @Expose
    private Integer percent;
    @SerializedName("ShortName")
    @Expose
    private String shortName;
    @Expose
    @SerializedName("SymbolName")
    private String symbolName;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("PartyID")
    @Expose
    private Integer partyID;
    /**
     * getIsLocalPath returns null when IsLocalPath is absent, so unboxing it into a primitive
     * boolean needs a null check.
     */
    @SerializedName("IsLocalPath")
    @Expose
    private Boolean isLocalPath;
    @SerializedName("Color")
    @Expose
    private String color;

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public Integer getPercent() {
        return percent;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public Integer getPartyID() {
        return partyID;
    }

    public void setPartyID(Integer partyID) {
        this.partyID = partyID;
    }

    public Boolean getIsLocalPath() {
        return isLocalPath;
    }

    public void setIsLocalPath(Boolean isLocalPath) {
        this.isLocalPath = isLocalPath;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
