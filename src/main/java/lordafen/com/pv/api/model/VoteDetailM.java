/*
 * Gson fills every field from the reply. The total and the per-party list arrive separately, so
 * nothing here checks that the list's counts add up to TotalVoteCount.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of LiveVotes and TodayLiveVotes: the total and one Vote per party, most votes first.
 */
public class VoteDetailM {

    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("TotalVoteCount")
    @Expose
    private Integer totalVoteCount;
    /**
     * Null when the Votes key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("Votes")
    @Expose
    private List<Vote> votes;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTotalVoteCount() {
        return totalVoteCount;
    }

    public List<Vote> getVotes() {
        return votes;
    }

}
