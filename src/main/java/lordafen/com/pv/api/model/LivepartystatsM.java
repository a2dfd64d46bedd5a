/*
 * Reply envelope holding Success, Message and one nested LivePartyStats object under that key; the
 * fields are boxed, so a missing key reads back as null.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of Livepartystats.
 */
public class LivepartystatsM {

    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("LivePartyStats")
    @Expose
    private LivePartyStats livePartyStats;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public LivePartyStats getLivePartyStats() {
        return livePartyStats;
    }

}
