/*
 * Gson fills ID, Name and ShortName from each JSON object; there are no setters, so the values
 * come only from parsing.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A region or a city, as CountryArea lists them.
 */
public class Area {

    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ShortName")
    @Expose
    private String shortName;

    public Integer getID() {
        return iD;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

}
