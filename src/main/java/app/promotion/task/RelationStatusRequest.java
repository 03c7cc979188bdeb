package app.promotion.task;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.core.data.model.Responses.BaseResponse;
import app.autostart.StringHelper;
import app.cache.loader.BaseApi;

import common.runtime.internal.ReportUtil;

import remote.CouponRef;
import app.cache.loader.Task;

public final class RelationStatusRequest extends BaseApi.CacheLoader<WithdrawEntity> {
    @Override
    public void fillMap(ArrayMap<String, Object> arrayMap) {
        ReportUtil.checkNotNull(arrayMap, StringHelper.decodeString(""));
        arrayMap.put(StringHelper.decodeString(""), StringHelper.decodeString(""));
    }

    @Override
    public Task<BaseResponse<WithdrawEntity>> load(CouponRef couponRef) {
        ReportUtil.checkNotNull(couponRef, StringHelper.decodeString(""));
        return couponRef.create(PromotionApi.class).relationStatus(getParams2());
    }
}
