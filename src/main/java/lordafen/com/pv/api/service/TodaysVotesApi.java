/*
 * Declares a Retrofit GET on TodaysVotes, sending voteLastID as an int query parameter and
 * yielding TodayVoteM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.TodayVoteM;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TodaysVotesApi {
    @GET("TodaysVotes")
    Call<TodayVoteM> TodaysVotes(@Query("voteLastID") int voteLastID);
}
