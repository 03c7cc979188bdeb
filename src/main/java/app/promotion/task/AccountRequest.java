/*
 * Loads AccountInfo by posting the inherited parameter map to the promotion basic endpoint.
 */
package app.promotion.task;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import com.weldeza.bridge.mine.bean.AccountInfo;

import app.scope.response.BaseResponse;
import app.autostart.StringHelper;
import app.cache.loader.CacheLoader;


import retrofit2.Call;

public final class AccountRequest extends CacheLoader<AccountInfo> {
    @Override
    public Call<BaseResponse<AccountInfo>> load(Retrofit couponRef) {
        Intrinsics.checkNotNull(couponRef, StringHelper.decodeString(""));
        // A new PromotionApi proxy is created from the given Retrofit on every load call, and the
        // returned Call is not yet executed.
        return couponRef.create(PromotionApi.class).basic(getParams2());
    }
}
