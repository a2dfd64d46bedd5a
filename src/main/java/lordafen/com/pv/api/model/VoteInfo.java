/*
 * Has only setters: the app writes it and Gson reads the fields when it builds the request body.
 * Each @SerializedName fixes the JSON key, so renaming a Java field leaves the body unchanged.
 * Fields the app does not set stay null and are left out by default Gson.
 */
package lordafen.com.pv.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The vote that CastVoteActivity posts to PostVote.
 */
public class VoteInfo {

    @SerializedName("PartyID")
    @Expose
    private Integer partyID;
    @SerializedName("CityID")
    @Expose
    private Integer cityID;
    /**
     * Filled from Global.IEMICode, which CastVoteActivity sets from GenericUtility.getUniqueID
     * before its layout is inflated.
     */
    @SerializedName("IMEIcode")
    @Expose
    private String iMEIcode;
    @SerializedName("FacebookID")
    @Expose
    private String facebookID;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("Client")
    @Expose
    private String client;
    /**
     * Left null when there is no location fix, so Latitude and Longitude are then missing from the
     * body.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    @SerializedName("Longitude")
    @Expose
    private Double longitude;

    public void setPartyID(Integer partyID) {
        this.partyID = partyID;
    }

    public void setCityID(Integer cityID) {
        this.cityID = cityID;
    }

    public void setIMEIcode(String iMEIcode) {
        this.iMEIcode = iMEIcode;
    }

    public void setFacebookID(String facebookID) {
        this.facebookID = facebookID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
