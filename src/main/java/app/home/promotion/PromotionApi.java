package app.home.promotion;

import android.util.ArrayMap;

import com.weldeza.bridge.coin.TaskInfoEntity;

import app.scope.response.BaseResponse;

import u799u791u78fu79fu799u799u791u799.u78fu799u7b1u791u795u78d.u78fu78au799u78d_2;
import u799u791u78fu79fu799u799u791u799.u78fu799u7b1u791u795u78d.u799u7b1u791u78du78fu7a5u78fu791;
import u799u791u78fu79fu799u799u791u799.u799u799u799_2;

public interface PromotionApi {
    @u78fu78au799u78d_2("/promotion/home")
    u799u799u799_2<BaseResponse<TaskInfoEntity>> fetchHomePromotion(@u799u7b1u791u78du78fu7a5u78fu791 ArrayMap<String, Object> params);
}
