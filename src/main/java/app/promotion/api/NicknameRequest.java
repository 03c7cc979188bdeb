/*
 * Builds the request for random nicknames. fillMap adds a numeric entry of 50 to the base
 * parameters, load sends the map from getParams2 to fetchRandomNickname, and createCallback hands
 * back the base class callback.
 */
package app.promotion.api;

import retrofit2.Call;
import retrofit2.Retrofit;
import android.util.ArrayMap;

import com.weldeza.pharse.bean.RoboUserBean;

import java.util.List;

import app.autostart.StringHelper;
import app.scope.response.BaseResponse;
import app.core.event.callback.RequestCallback;
import app.cache.loader.CacheLoader;

import app.logging.callback.Listener;
import kotlin.jvm.internal.Intrinsics;


public final class NicknameRequest extends CacheLoader<List<RoboUserBean>> {

    @Override
    public void fillMap(ArrayMap<String, Object> params) {
        // A null map fails here with an exception before the base class is called.
        Intrinsics.checkNotNullParameter(params, StringHelper.decodeString(""));
        super.fillMap(params);
        params.put(StringHelper.decodeString(""), 50);
    }

    @Override
    public Call<BaseResponse<List<RoboUserBean>>> load(Retrofit repository) {
        Intrinsics.checkNotNullParameter(repository, StringHelper.decodeString(""));
        // The returned Call is unexecuted, and the caller decides when to run it.
        return repository.create(PromotionApi.class).fetchRandomNickname(getParams2());
    }

    @Override
    public Listener.Callback createCallback() {
        // The configured options object is not used; the base callback is returned.
        new RequestCallback.Options().setTag(StringHelper.decodeString(""));
        return super.createCallback();
    }
}
