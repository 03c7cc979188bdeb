package app.promotion.api;

import android.util.ArrayMap;

import com.weldeza.pharse.bean.RoboUserBean;

import java.util.List;

import app.core.data.response.BaseFragment;
import u799u791u78fu79fu799u799u791u799.u78fu799u7b1u791u795u78d.u78fu78au799u78d_2;
import u799u791u78fu79fu799u799u791u799.u799u799u799_2;
import u799u791u78fu79fu799u799u791u799.u78fu799u7b1u791u795u78d.u799u7b1u791u78du78fu7a5u78fu791;

public interface PromotionApi {

    @u78fu78au799u78d_2("/promotion/content")
    u799u799u799_2<BaseFragment.BaseResponse<List<Object>>> fetchContent(@u799u7b1u791u78du78fu7a5u78fu791 ArrayMap<String, Object> params);

    @u78fu78au799u78d_2("/promotion/random/nickname")
    u799u799u799_2<BaseFragment.BaseResponse<List<RoboUserBean>>> fetchRandomNickname(@u799u7b1u791u78du78fu7a5u78fu791 ArrayMap<String, Object> params);
}
