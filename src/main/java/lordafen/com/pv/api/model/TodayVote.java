/*
 * Holds one row's data: the ID that TodaysVoteDiffCallback matches on, the party short name and
 * image, the city name, the time and the voter's comment. Every field is read-only once Gson has
 * parsed it.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of today's votes, as TodaysVotesByParty lists them.
 */
public class TodayVote {

    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("ShortName")
    @Expose
    private String shortName;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("VoteDateTime")
    @Expose
    private String voteDateTime;
    @SerializedName("Description")
    @Expose
    private String description;

    public Integer getID() {
        return iD;
    }

    public String getShortName() {
        return shortName;
    }

    public String getImage() {
        return image;
    }

    public String getCityName() {
        return cityName;
    }

    public String getVoteDateTime() {
        return voteDateTime;
    }

    public String getDescription() {
        return description;
    }

}
