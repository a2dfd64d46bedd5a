/*
 * Declares a Retrofit GET on CityCoordinate, sending the int id as query parameter id and yielding
 * CityCoordinateM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.CityCoordinateM;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CityCoordinateApi {
    @GET("CityCoordinate")
    Call<CityCoordinateM> CityCoordinate(
            @Query("id") int id
    );
}
