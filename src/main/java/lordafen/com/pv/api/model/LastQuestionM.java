/*
 * Maps the response of the LastQuestion call: a success flag, a message, whether the caller has
 * already voted, and a nested Question object, each bound to its JSON key by @SerializedName.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastQuestionM {

    @SerializedName("Voted")
    @Expose
    private Boolean voted;

    /**
     * The success accessors sit above their field; Gson matches JSON keys to fields by name, so
     * source order plays no part in the mapping.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Question")
    @Expose
    private Question question;

    public Boolean getVoted() {
        return voted;
    }

    public void setVoted(Boolean voted) {
        this.voted = voted;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

}
