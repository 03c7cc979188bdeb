package app.promotion.api;

import android.util.ArrayMap;

import java.util.List;

import app.autostart.StringHelper;
import app.core.data.response.BaseFragment;
import app.core.network.Request2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;

import u799u791u78fu79fu799u799u791u799.u799u791u78fu79fu799u799u791u799_2;
import u799u791u78fu79fu799u799u791u799.u799u799u799_2;

public final class ContentRequest extends Request2.CacheLoader<List<? extends Object>> {

    @Override
    public void fillMap(ArrayMap<String, Object> params) {
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(params, StringHelper.decodeString(""));
        super.fillMap(params);
        params.put(StringHelper.decodeString(""), StringHelper.decodeString(""));
        params.put(StringHelper.decodeString(""), 10);
    }

    @Override
    public u799u799u799_2<BaseFragment.BaseResponse<List<Object>>> load(u799u791u78fu79fu799u799u791u799_2 repository) {
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(repository, StringHelper.decodeString(""));
        return repository.ޙޱޑލޏޥޏޑ(PromotionApi.class).fetchContent(getParams2());
    }
}
