package app.promotion.task;

import android.util.ArrayMap;

import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.core.data.model.Responses.BaseResponse;

import app.cache.loader.Task;
import remote.annotation.Body;
import remote.annotation.GET;

public interface PromotionApi {
    @GET("/promotion/basic")
    Task<BaseResponse<AccountInfo>> basic(@Body ArrayMap<String, Object> arrayMap);

    @GET("/promotion/task/relation_status")
    Task<BaseResponse<WithdrawEntity>> relationStatus(@Body ArrayMap<String, Object> arrayMap);
}
