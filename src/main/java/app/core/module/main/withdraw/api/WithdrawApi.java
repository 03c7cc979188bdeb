/*
 * Retrofit interface with one POST call that sends a parameter map as the request body and returns
 * withdraw details wrapped in a BaseResponse.
 */
package app.core.module.main.withdraw.api;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import app.scope.response.BaseResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WithdrawApi {

    @POST("/promotion/withdraw/infos")
    Call<BaseResponse<WithdrawDetailEntity>>
    getInfo(@Body
            ArrayMap<String, Object> infos);
}
