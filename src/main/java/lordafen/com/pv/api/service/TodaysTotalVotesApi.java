/*
 * Declares a parameterless Retrofit GET on TodaysTotalVotes whose Call yields a TodaysTotalVotesM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.TodaysTotalVotesM;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TodaysTotalVotesApi {
    @GET("TodaysTotalVotes")
    Call<TodaysTotalVotesM> TodaysTotalVotes();
}
