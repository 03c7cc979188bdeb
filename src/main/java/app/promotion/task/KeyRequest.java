/*
 * Requests WithdrawEntity relation status for one invite code. The constructor stores the code,
 * fillMap adds it to the request map, and load posts the inherited parameter map to the
 * relation_status endpoint.
 */
package app.promotion.task;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import android.util.ArrayMap;

import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.scope.response.BaseResponse;
import app.autostart.StringHelper;
import app.cache.loader.CacheLoader;


import retrofit2.Call;

public final class KeyRequest extends CacheLoader<WithdrawEntity> {
    public final String invite_code;

    public KeyRequest(String code) {
        super();
        // A null code fails here at construction, before any request body is built.
        Intrinsics.checkNotNull(code, StringHelper.decodeString(""));
        this.invite_code = code;
    }

    @Override
    public void fillMap(ArrayMap<String, Object> arrayMap) {
        Intrinsics.checkNotNull(arrayMap, StringHelper.decodeString(""));
        // The invite code is the only entry this class adds to the map.
        arrayMap.put(StringHelper.decodeString(""), this.invite_code);
    }

    @Override
    public Call<BaseResponse<WithdrawEntity>> load(Retrofit couponRef) {
        Intrinsics.checkNotNull(couponRef, StringHelper.decodeString(""));
        return couponRef.create(PromotionApi.class).relationStatus(getParams2());
    }
}
