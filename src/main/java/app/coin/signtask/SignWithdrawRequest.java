package app.coin.signtask;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;
import com.weldeza.stepcount.coin.params.WithDrawParamsBean;

import app.autostart.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.Retrofit;

import retrofit2.Call;

import app.scope.response.BaseResponse;

import app.cache.loader.CacheLoader;

import app.core.client.main.random.RandomStringGenerator;

public final class SignWithdrawRequest extends CacheLoader<SignRelationTaskBean> {
    public final String account;
    public final int version;
    public final String realName;
    public final double amount;
    public final String phone;
    public final String userId;
    public final String token;
    public final int status;
    public final int type;

    public SignWithdrawRequest(double amount,
                               String userId,
                               String account,
                               String realName,
                               String phone,
                               int type,
                               int status,
                               String token,
                               int version
    ) {
        super();
        this.amount = amount;
        this.userId = userId;
        this.account = account;
        this.realName = realName;
        this.phone = phone;
        this.type = type;
        this.status = status;
        this.token = token;
        this.version = version;
    }

    // Uses default values for the arguments whose bits are set in type2.
    public /* synthetic */ SignWithdrawRequest(double amount, String userId, String account, String realName, String phone, int type, int status, String token, int version, int type2, DefaultConstructorMarker constructorMarker) {
        this(amount, userId, account, realName, phone, type, (type2 & 64) != 0 ? 4 : status, (type2 & 128) != 0 ? StringHelper.decodeString("") : token, (type2 & 256) != 0 ? 1 : version);
    }

    @Override
    public void fillMap(ArrayMap<String, Object> map) {
        super.fillMap(map);

        SignTaskParamsContentBean taskParamsContentBean = new SignTaskParamsContentBean(amount, userId, buildKey(amount), new WithDrawParamsBean(account, phone, status, realName, token, type,
                version), null, null);
        map.put(StringHelper.decodeString(""), StringHelper.decodeString(""));
        map.put(StringHelper.decodeString(""), RandomStringGenerator.INSTANCE.generateRandomString(5));
        map.put(StringHelper.decodeString(""), new Gson().toJson(taskParamsContentBean).toString());

    }


    @Override
    public Call<BaseResponse<SignRelationTaskBean>> load(Retrofit app) {
        return app.create(RelationTaskApi.class).postRelationTask(getParams2());
    }
}
