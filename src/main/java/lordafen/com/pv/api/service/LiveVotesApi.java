/*
 * Declares a Retrofit GET on LiveVotes that sends filter and id as int query parameters and yields
 * VoteDetailM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.VoteDetailM;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LiveVotesApi {

    @GET("LiveVotes")
    Call<VoteDetailM> LiveVotes(
            @Query("filter") int filter
            , @Query("id") int id);
}
