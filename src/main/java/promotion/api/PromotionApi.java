package promotion.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import android.util.ArrayMap;

import app.scope.response.BaseResponse;

/**
 * API interface for fetching promotion content. The response type is
 * a [BaseResponse] wrapping an [Object].
 */
public interface PromotionApi {

    @POST("/promotion/content/v2")
    Call<BaseResponse<Object>> fetchContent(@Body ArrayMap<String, Object> params);
}
