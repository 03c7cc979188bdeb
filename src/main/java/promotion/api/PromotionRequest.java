package promotion.api;

import android.util.ArrayMap;

import app.scope.response.BaseResponse;
import app.autostart.StringHelper;
import app.cache.loader.CacheLoader;
import common.lang.internal.ReportUtil;

import http.ConfigCache;
import http.CouponRef;

/**
 * Loader for the promotion content endpoint, returning a [BaseResponse<Object>].
 */
public final class PromotionRequest extends CacheLoader<Object> {

    public PromotionRequest(int ignored) {}

    @Override
    public void fillMap(ArrayMap<String, Object> params) {
        ReportUtil.checkNotNull(params,StringHelper.decodeString(""));
    }

    @Override
    public void signParams(ArrayMap<String, String> params) {
        ReportUtil.checkNotNull(params,StringHelper.decodeString(""));
        super.signParams(params);
    }

    @Override
    public ConfigCache<BaseResponse<Object>> load(CouponRef center) {
        ReportUtil.checkNotNull(center,StringHelper.decodeString(""));
        return center.create(PromotionApi.class)
                .fetchContent(getParams());
    }
}
