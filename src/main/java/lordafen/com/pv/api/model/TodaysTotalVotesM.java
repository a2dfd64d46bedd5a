/*
 * Reply envelope with Success, Message and today's vote count; the count is a boxed Integer, so it
 * is null rather than 0 when the key is missing.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of TodaysTotalVotes.
 */
public class TodaysTotalVotesM {

    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("TodaysVoteCount")
    @Expose
    private Integer todaysVoteCount;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTodaysVoteCount() {
        return todaysVoteCount;
    }

}
