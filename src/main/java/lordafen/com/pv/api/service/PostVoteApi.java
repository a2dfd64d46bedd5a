/*
 * Declares a Retrofit POST to PostVote that serializes the given VoteInfo as the request body and
 * yields PostVoteDetailM.
 */
package lordafen.com.pv.api.service;

import lordafen.com.pv.api.model.PostVoteDetailM;
import lordafen.com.pv.api.model.VoteInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostVoteApi {
    @POST("PostVote")
    Call<PostVoteDetailM> PostVote(@Body VoteInfo vote);

}
