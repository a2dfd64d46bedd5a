/*
 * Holds one answer to a question as a Gson-mapped object that PostAnswerApi sends as the POST
 * request body. Each private field is bound to a capitalized JSON key by @SerializedName and
 * marked @Expose, and plain getters and setters read and write it with no checks. Every field is a
 * boxed or String type, so any field left unset is null, and Gson's default settings leave null
 * fields out of the JSON it writes.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerInfo {

    @SerializedName("QuestionID")
    @Expose
    private Integer questionID;
    @SerializedName("IsYes")
    @Expose
    private Boolean isYes;
    @SerializedName("IMEIcode")
    @Expose
    private String iMEIcode;
    @SerializedName("FacebookID")
    @Expose
    private String facebookID;
    @SerializedName("TokenID")
    @Expose
    private String tokenID;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("Client")
    @Expose
    private String client;

    public Integer getQuestionID() {
        return questionID;
    }

    public void setQuestionID(Integer questionID) {
        this.questionID = questionID;
    }

    /**
     * The accessors are named getYes and setYes while the field and JSON key keep the is prefix;
     * Gson reads and writes the field itself, so renaming these methods does not change the JSON.
     */
    public Boolean getYes() {
        return isYes;
    }

    public void setYes(Boolean yes) {
        isYes = yes;
    }

    public String getiMEIcode() {
        return iMEIcode;
    }

    public void setiMEIcode(String iMEIcode) {
        this.iMEIcode = iMEIcode;
    }

    public String getFacebookID() {
        return facebookID;
    }

    public void setFacebookID(String facebookID) {
        this.facebookID = facebookID;
    }

    public String getTokenID() {
        return tokenID;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
