package app.core.module.main.withdraw.api;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import app.scope.response.BaseResponse;
import retrofit2.Call;

public interface WithdrawApi {

    @u799u791u78fu79fu799u799u791u799.u78fu799u7b1u791u795u78d.u78fu78au799u78d_2("/promotion/withdraw/infos")
    Call<BaseResponse<WithdrawDetailEntity>>
    getInfo(@u799u791u78fu79fu799u799u791u799.u78fu799u7b1u791u795u78d.u799u7b1u791u78du78fu7a5u78fu791
            ArrayMap<String, Object> infos);
}
