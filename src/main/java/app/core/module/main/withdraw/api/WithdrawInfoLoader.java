/*
 * Cache loader for withdraw details. fillMap supplies the request parameters, and load sends the
 * map from getParams2 through the WithdrawApi call built by the given Retrofit instance.
 */
package app.core.module.main.withdraw.api;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import app.cache.loader.CacheLoader;
import app.autostart.StringHelper;
import app.scope.response.BaseResponse;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class WithdrawInfoLoader extends CacheLoader<WithdrawDetailEntity> {

    @Override
    public void fillMap(ArrayMap<String, Object> map) {
        // Both keys come from decodeString, and their values are the fixed numbers 1 and 10.
        map.put(StringHelper.decodeString(""), 1);
        map.put(StringHelper.decodeString(""), 10);

    }

    @Override
    public Call<BaseResponse<WithdrawDetailEntity>> load(Retrofit api) {
        // A new API proxy is created on each load.
        return api.create(WithdrawApi.class).getInfo(getParams2());
    }
}
