package app.promotion.task;

import com.weldeza.bridge.mine.bean.AccountInfo;

import app.core.data.model.Responses.BaseResponse;
import app.autostart.StringHelper;
import app.cache.loader.BaseApi;

import common.runtime.internal.ReportUtil;

import remote.CouponRef;
import app.cache.loader.Task;

public final class AccountRequest extends BaseApi.CacheLoader<AccountInfo> {
    @Override
    public Task<BaseResponse<AccountInfo>> load(CouponRef couponRef) {
        ReportUtil.checkNotNull(couponRef, StringHelper.decodeString(""));
        return couponRef.create(PromotionApi.class).basic(getParams2());
    }
}
