/*
 * Declares a Retrofit GET on AllParties whose Call yields a PartyDetialM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.PartyDetialM;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AllPartiesApi {
    @GET("AllParties")
    Call<PartyDetialM> AllParties();
}
