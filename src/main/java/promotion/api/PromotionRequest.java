/*
 * Plugs the promotion content endpoint into CacheLoader. fillMap contributes no request entries,
 * signParams defers to the base signing, and load creates the PromotionApi service from the given
 * Retrofit and posts getParams() as the body.
 */
package promotion.api;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Retrofit;
import android.util.ArrayMap;

import app.scope.response.BaseResponse;
import app.autostart.StringHelper;
import app.cache.loader.CacheLoader;


/**
 * Loader for the promotion content endpoint, returning a [BaseResponse<Object>].
 */
public final class PromotionRequest extends CacheLoader<Object> {

    public PromotionRequest(int ignored) {}

    @Override
    public void fillMap(ArrayMap<String, Object> params) {
        // Leaves the map unchanged; it only rejects a null map.
        Intrinsics.checkNotNull(params,StringHelper.decodeString(""));
    }

    @Override
    public void signParams(ArrayMap<String, String> params) {
        Intrinsics.checkNotNull(params,StringHelper.decodeString(""));
        super.signParams(params);
    }

    @Override
    public Call<BaseResponse<Object>> load(Retrofit center) {
        Intrinsics.checkNotNull(center,StringHelper.decodeString(""));
        // Retrofit builds the interface implementation here; the returned Call is not sent until
        // it is executed or enqueued.
        return center.create(PromotionApi.class)
                .fetchContent(getParams());
    }
}
