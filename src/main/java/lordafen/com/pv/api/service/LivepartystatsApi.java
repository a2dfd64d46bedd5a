/*
 * Declares a Retrofit GET on Livepartystats, sending partyid as an int query parameter and
 * yielding LivepartystatsM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.LivepartystatsM;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LivepartystatsApi {
    @GET("Livepartystats")
    Call<LivepartystatsM> Livepartystats(
            @Query("partyid") int partyid
    );
}
