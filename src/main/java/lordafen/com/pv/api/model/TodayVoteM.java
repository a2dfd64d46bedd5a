/*
 * Maps the response shared by the TodaysVotes and TodaysVotesByParty calls: a success flag, a
 * message, two vote counters and the list of TodayVote entries. The accessors just read or write
 * the boxed fields, so each may be null when its key is absent from the JSON.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayVoteM {

    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("TodaysVoteCount")
    @Expose
    private Integer todaysVoteCount;
    @SerializedName("VoteDayCount")
    @Expose
    private Integer voteDayCount;
    /**
     * Null until Gson fills it from the TodayVotes array; an empty JSON array gives an empty list
     * instead, so callers should handle both cases.
     */
    @SerializedName("TodayVotes")
    @Expose
    private List<TodayVote> todayVotes = null;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getTodaysVoteCount() {
        return todaysVoteCount;
    }

    public void setTodaysVoteCount(Integer todaysVoteCount) {
        this.todaysVoteCount = todaysVoteCount;
    }

    public Integer getVoteDayCount() {
        return voteDayCount;
    }

    public void setVoteDayCount(Integer voteDayCount) {
        this.voteDayCount = voteDayCount;
    }

    public List<TodayVote> getTodayVotes() {
        return todayVotes;
    }

    public void setTodayVotes(List<TodayVote> todayVotes) {
        this.todayVotes = todayVotes;
    }

}
