/*
 * Counts are boxed Integers and percents are boxed Doubles, all taken from the JSON as sent;
 * nothing is computed here, and a missing key reads back as null.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The poll question with its answer counts and percents.
 */
public class Question {

    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Text")
    @Expose
    private String text;
    @SerializedName("Yes")
    @Expose
    private Integer yes;
    @SerializedName("No")
    @Expose
    private Integer no;
    /**
     * Read as sent, not derived from Yes and No: with 3 yes and 1 no, YesP is whatever the server
     * wrote, such as 75.0, with no check against the counts.
     */
    @SerializedName("YesP")
    @Expose
    private Double yesP;
    @SerializedName("NoP")
    @Expose
    private Double noP;

    public Integer getID() {
        return iD;
    }

    public String getText() {
        return text;
    }

    public Integer getYes() {
        return yes;
    }

    public Integer getNo() {
        return no;
    }

    public Double getYesP() {
        return yesP;
    }

    public Double getNoP() {
        return noP;
    }

}
