/*
 * Declares the two Retrofit POST endpoints of the promotion service, each taking an ArrayMap as
 * the request body and returning a Call wrapped in BaseResponse.
 */
package app.promotion.task;

import retrofit2.http.Body;
import android.util.ArrayMap;

import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.scope.response.BaseResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface PromotionApi {
    @POST("/promotion/basic")
    Call<BaseResponse<AccountInfo>> basic(@Body ArrayMap<String, Object> arrayMap);

    /**
     * KeyRequest and RelationStatusRequest share this endpoint and differ only in the map entries
     * they add.
     */
    @POST("/promotion/task/relation_status")
    Call<BaseResponse<WithdrawEntity>> relationStatus(@Body ArrayMap<String, Object> arrayMap);
}
