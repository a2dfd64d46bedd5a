/*
 * Declares a Retrofit GET on AllRegions whose Call yields a RegionDetialM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.RegionDetialM;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AllRegionsApi {
    @GET("AllRegions")
    Call<RegionDetialM> AllRegions();
}
