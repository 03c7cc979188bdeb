/*
 * Declares two Retrofit POST endpoints. Each sends the parameter map as the request body,
 * serialized by the Retrofit instance's converter, and returns an unexecuted Call wrapping a
 * BaseResponse list.
 */
package app.promotion.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import android.util.ArrayMap;

import com.weldeza.pharse.bean.RoboUserBean;

import java.util.List;

import app.scope.response.BaseResponse;

public interface PromotionApi {

    @POST("/promotion/content")
    Call<BaseResponse<List<Object>>> fetchContent(@Body ArrayMap<String, Object> params);

    @POST("/promotion/random/nickname")
    Call<BaseResponse<List<RoboUserBean>>> fetchRandomNickname(@Body ArrayMap<String, Object> params);
}
