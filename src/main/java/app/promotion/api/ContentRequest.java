/*
 * Builds the request for promotion content. fillMap adds two entries on top of the base
 * parameters, and load sends the map returned by getParams2 through the fetchContent endpoint.
 */
package app.promotion.api;

import retrofit2.Call;
import retrofit2.Retrofit;
import android.util.ArrayMap;

import java.util.List;

import app.autostart.StringHelper;
import app.scope.response.BaseResponse;
import app.cache.loader.CacheLoader;
import kotlin.jvm.internal.Intrinsics;


public final class ContentRequest extends CacheLoader<List<Object>> {

    @Override
    public void fillMap(ArrayMap<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, StringHelper.decodeString(""));
        // Base entries go in first, so a key added below with the same name replaces the base
        // value.
        super.fillMap(params);
        params.put(StringHelper.decodeString(""), StringHelper.decodeString(""));
        params.put(StringHelper.decodeString(""), 10);
    }

    @Override
    public Call<BaseResponse<List<Object>>> load(Retrofit repository) {
        Intrinsics.checkNotNullParameter(repository, StringHelper.decodeString(""));
        // Retrofit generates the interface implementation, and the returned Call has not run yet.
        return repository.create(PromotionApi.class).fetchContent(getParams2());
    }
}
