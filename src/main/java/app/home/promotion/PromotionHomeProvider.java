package app.home.promotion;

import com.weldeza.bridge.coin.TaskInfoEntity;

import app.cache.loader.CacheLoader;
import app.scope.response.BaseResponse;

import u799u791u78fu79fu799u799u791u799.u799u791u78fu79fu799u799u791u799_2;
import u799u791u78fu79fu799u799u791u799.u799u799u799_2;

public final class PromotionHomeProvider extends CacheLoader<TaskInfoEntity> {
    @Override
    public u799u799u799_2<BaseResponse<TaskInfoEntity>> load(u799u791u78fu79fu799u799u791u799_2 couponRef) {
        return couponRef.ޙޱޑލޏޥޏޑ(PromotionApi.class).fetchHomePromotion(getParams());
    }
}
