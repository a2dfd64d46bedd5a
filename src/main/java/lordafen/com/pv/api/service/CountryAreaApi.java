/*
 * Declares a Retrofit GET on CountryArea that sends areatype and regionid as int query parameters
 * and yields AreaDetailM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.AreaDetailM;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CountryAreaApi {
    @GET("CountryArea")
    Call<AreaDetailM> CountryArea(
            @Query("areatype") int areatype
            , @Query("regionid") int regionid);


}
