/*
 * Retrofit interface for the relation task endpoint. The whole ArrayMap is sent as the request
 * body, serialized by whichever converter the Retrofit instance was built with.
 */
package app.coin.signtask;

import retrofit2.http.Body;
import retrofit2.http.POST;
import android.util.ArrayMap;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import app.scope.response.BaseResponse;

import retrofit2.Call;


public interface RelationTaskApi {
    @POST("/promotion/relation_task")
    Call<BaseResponse<SignRelationTaskBean>> postRelationTask(
            @Body
            ArrayMap<String, Object> map
    );
}
