/*
 * Carries one party's identity and display data. Gson fills it from JSON, and the setters let code
 * build a Party by hand. Getters exist only for ID, name, short name, image and IsLocalPath.
 * Symbol name, chairman and founding data can be set but not read back through this class.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A party as AllParties lists it. PartyDetailActivity also builds one from LivePartyStats.
 */
public class Party {

    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ShortName")
    @Expose
    private String shortName;
    @SerializedName("SymbolName")
    @Expose
    private String symbolName;
    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * Boxed Boolean: null when the key is absent, so unboxing it needs a null check first.
     */
    @SerializedName("IsLocalPath")
    @Expose
    private Boolean isLocalPath;
    @SerializedName("Chairman")
    @Expose
    private String chairman;
    /**
     * An Integer, so a year missing from the JSON stays null rather than 0.
     */
    @SerializedName("FoundedYear")
    @Expose
    private Integer foundedYear;
    @SerializedName("FoundedBy")
    @Expose
    private String foundedBy;

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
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

    public Boolean getIsLocalPath() {
        return isLocalPath;
    }

    public void setIsLocalPath(Boolean isLocalPath) {
        this.isLocalPath = isLocalPath;
    }

    public void setChairman(String chairman) {
        this.chairman = chairman;
    }

    public void setFoundedYear(Integer foundedYear) {
        this.foundedYear = foundedYear;
    }

    public void setFoundedBy(String foundedBy) {
        this.foundedBy = foundedBy;
    }

}
