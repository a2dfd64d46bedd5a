/*
 * Declares a Retrofit GET on TodaysVotesByParty, sending partyID as an int query parameter and
 * yielding a TodayVoteM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.TodayVoteM;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TodaysVotesByPartyApi {
    @GET("TodaysVotesByParty")
    Call<TodayVoteM> TodaysVotesByParty(@Query("partyID") int partyID);
}
