/*
 * Declares a Retrofit GET on LastQuestion, sending imeicode as a query parameter and yielding the
 * LastQuestionM response.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.LastQuestionM;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LastQuestionApi {
    @GET("LastQuestion")
    Call<LastQuestionM> LastQuestion(
            @Query("imeicode") String imeicode
    );
}
