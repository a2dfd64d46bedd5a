/*
 * Holds one region's share of the votes: its ID, name, short name, vote count and whole-number
 * percent, each bound to its JSON key by @SerializedName. A list of these is nested in
 * LivePartyStats as regionStatsList, carrying a party's regional breakdown.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegionStatsList {

    @SerializedName("RegionID")
    @Expose
    private Integer regionID;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ShortName")
    @Expose
    private String shortName;
    @SerializedName("VoteCount")
    @Expose
    private Integer voteCount;
    @SerializedName("Percent")
    @Expose
    private Integer percent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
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

    /**
     * The ID accessors come last although the field is declared first; Gson matches by name, so
     * this order has no effect.
     */
    public Integer getRegionID() {
        return regionID;
    }

    public void setRegionID(Integer regionID) {
        this.regionID = regionID;
    }

}
