/*
 * CastVoteActivity picks the thank-you or the warning screen from Success and keeps Message in
 * Global.CastVoteServiceMessage.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of PostVote.
 */
public class PostVoteDetailM {

    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

}
