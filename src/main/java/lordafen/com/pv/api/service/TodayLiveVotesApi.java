/*
 * Declares a parameterless Retrofit GET on TodayLiveVotes whose Call yields VoteDetailM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.VoteDetailM;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TodayLiveVotesApi {
    @GET("TodayLiveVotes")
    Call<VoteDetailM> TodayLiveVotes();
}
