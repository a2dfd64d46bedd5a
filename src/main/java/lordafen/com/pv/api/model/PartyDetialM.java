/*
 * Gson fills Success, Message and the Parties list from the reply; with the Parties key absent,
 * getParties returns null rather than an empty list.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of AllParties.
 */
public class PartyDetialM {

    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Parties")
    @Expose
    private List<Party> parties;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Party> getParties() {
        return parties;
    }

}
