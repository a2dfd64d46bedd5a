/*
 * Declares a Retrofit GET on CityByName, passing the name as a query parameter and yielding
 * CityDetailM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.CityDetailM;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CityByNameApi {
    @GET("CityByName")
    Call<CityDetailM> CityByName(
            @Query("name") String name
    );
}
