/*
 * Reply envelope for a posted answer: Success, Message and the Question as the server now holds
 * it, with its updated Yes and No counts.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of PostAnswer: the question with its updated counts.
 */
public class PostAnswerDetailM {

    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Question")
    @Expose
    private Question question;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Question getQuestion() {
        return question;
    }

}
