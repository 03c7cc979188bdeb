package app.coin.signtask;

import android.util.ArrayMap;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import app.core.net.response.wrapper.ActionKeys;

import retrofit2.Call;

import u799u791u78fu79fu799u799u791u799.u78fu799u7b1u791u795u78d.u78fu78au799u78d_2;
import u799u791u78fu79fu799u799u791u799.u78fu799u7b1u791u795u78d.u799u7b1u791u78du78fu7a5u78fu791;

public interface RelationTaskApi {
    @u78fu78au799u78d_2("/promotion/relation_task")
    Call<ActionKeys<SignRelationTaskBean>> postRelationTask(
            @u799u7b1u791u78du78fu7a5u78fu791
            ArrayMap<String, Object> map
    );
}
