package promotion.api;

import android.util.ArrayMap;

import app.scope.response.BaseResponse;
import http.ConfigCache;
import http.annotation.Endpoint;
import http.annotation.ActionKeys;

/**
 * API interface for fetching promotion content. The response type is
 * a [BaseResponse] wrapping an [Object].
 */
public interface PromotionApi {

    @Endpoint("/promotion/content/v2")
    ConfigCache<BaseResponse<Object>> fetchContent(@ActionKeys ArrayMap<String, Object> params);
}
