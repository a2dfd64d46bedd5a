/*
 * Describes one party's live vote statistics as a Gson-mapped object: names, image, color,
 * founding details, vote count, percent, position and a nested list of per-region figures held as
 * RegionStatsList entries. Every field is a boxed type or String, so any key absent from the JSON
 * leaves its field null rather than zero or false. The accessors only read or write the fields and
 * add no checks.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LivePartyStats {

    @SerializedName("PartyName")
    @Expose
    private String partyName;
    @SerializedName("VoteCount")
    @Expose
    private Integer voteCount;
    /**
     * An Integer, so only whole-number percentages fit here.
     */
    @SerializedName("Percent")
    @Expose
    private Integer percent;
    @SerializedName("ShortName")
    @Expose
    private String shortName;
    @SerializedName("SymbolName")
    @Expose
    private String symbolName;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("PartyID")
    @Expose
    private Integer partyID;
    /**
     * getIsLocalPath returns null when the IsLocalPath key is missing, so a caller that unboxes it
     * into a primitive boolean needs a null check first.
     */
    @SerializedName("IsLocalPath")
    @Expose
    private Boolean isLocalPath;
    @SerializedName("Color")
    @Expose
    private String color;
    @SerializedName("Chairman")
    @Expose
    private String chairman;
    /**
     * Kept as a String, so no numeric parsing or range check happens on the founding year here.
     */
    @SerializedName("FoundedYear")
    @Expose
    private String foundedYear;
    @SerializedName("FoundedBy")
    @Expose
    private String foundedBy;
    @SerializedName("Position")
    @Expose
    private Integer position;
    /**
     * Starts as null and is replaced only when Gson reads a RegionStatsList array, so
     * getRegionStatsList can return null and callers must check it before iterating.
     */
    @SerializedName("RegionStatsList")
    @Expose
    private List<RegionStatsList> regionStatsList = null;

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

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getChairman() {
        return chairman;
    }

    public void setChairman(String chairman) {
        this.chairman = chairman;
    }

    public String getFoundedYear() {
        return foundedYear;
    }

    public void setFoundedYear(String foundedYear) {
        this.foundedYear = foundedYear;
    }

    public String getFoundedBy() {
        return foundedBy;
    }

    public void setFoundedBy(String foundedBy) {
        this.foundedBy = foundedBy;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public List<RegionStatsList> getRegionStatsList() {
        return regionStatsList;
    }

    public void setRegionStatsList(List<RegionStatsList> regionStatsList) {
        this.regionStatsList = regionStatsList;
    }

}
