/*
 * Declares the Retrofit endpoint that posts a parameter map as the request body to /promotion/home
 * and returns task info wrapped in BaseResponse.
 */
package app.home.promotion;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import android.util.ArrayMap;

import com.weldeza.bridge.coin.TaskInfoEntity;

import app.scope.response.BaseResponse;


public interface PromotionApi {
    @POST("/promotion/home")
    Call<BaseResponse<TaskInfoEntity>> fetchHomePromotion(@Body ArrayMap<String, Object> params);
}
