/*
 * Gson fills the Success flag, the Message text and the Areas list from the reply; a key missing
 * from the JSON leaves its field null, so getAreas can return null.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of CountryArea.
 */
public class AreaDetailM {

    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Areas")
    @Expose
    private List<Area> areas;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Area> getAreas() {
        return areas;
    }

}
