/*
 * Declares a Retrofit POST to PostAnswer that serializes the given AnswerInfo as the request body
 * and yields PostAnswerDetailM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.AnswerInfo;
import lordafen.com.pv.api.model.PostAnswerDetailM;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostAnswerApi {
    @POST("PostAnswer")
    Call<PostAnswerDetailM> PostAnswer(@Body AnswerInfo info);
}
