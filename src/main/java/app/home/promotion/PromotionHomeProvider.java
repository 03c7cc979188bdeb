/*
 * Supplies CacheLoader with the home promotion request: load builds a PromotionApi from the given
 * Retrofit and sends this loader's getParams() map.
 */
package app.home.promotion;

import retrofit2.Call;
import retrofit2.Retrofit;
import com.weldeza.bridge.coin.TaskInfoEntity;

import app.cache.loader.CacheLoader;
import app.scope.response.BaseResponse;


public final class PromotionHomeProvider extends CacheLoader<TaskInfoEntity> {
    @Override
    public Call<BaseResponse<TaskInfoEntity>> load(Retrofit couponRef) {
        return couponRef.create(PromotionApi.class).fetchHomePromotion(getParams());
    }
}
