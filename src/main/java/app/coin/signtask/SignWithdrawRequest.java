/*
 * Builds and posts a withdrawal variant of the relation task request to the same endpoint as
 * RelationSignRequest. The nine constructor values are stored in final fields. fillMap packs the
 * withdrawal details into a WithDrawParamsBean nested in a SignTaskParamsContentBean and sends
 * that as a JSON string, alongside a decoded fixed value and a random string. load hands the map
 * from getParams2 to RelationTaskApi.
 */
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
    public final int btype;
    public final String withdrawMobile;
    public final double amount;
    public final String withdrawLevel;
    public final String userId;
    public final String withdrawCurrency;
    public final int withdrawType;
    public final int levelId;

    public SignWithdrawRequest(double amount,
                               String userId,
                               String account,
                               String withdrawMobile,
                               String withdrawLevel,
                               int levelId,
                               int withdrawType,
                               String withdrawCurrency,
                               int btype
    ) {
        super();
        this.amount = amount;
        this.userId = userId;
        this.account = account;
        this.withdrawMobile = withdrawMobile;
        this.withdrawLevel = withdrawLevel;
        this.levelId = levelId;
        this.withdrawType = withdrawType;
        this.withdrawCurrency = withdrawCurrency;
        this.btype = btype;
    }

    // Uses default values for the arguments whose bits are set in type2.
    public /* synthetic */ SignWithdrawRequest(double amount, String userId, String account, String withdrawMobile, String withdrawLevel, int levelId, int withdrawType, String withdrawCurrency, int btype, int type2, DefaultConstructorMarker constructorMarker) {
        // Bits 64, 128 and 256 match the seventh, eighth and ninth parameters. For example, type2
        // = 320 (64 + 256) sets withdrawType to 4 and btype to 1 while keeping the given
        // withdrawCurrency. The first six parameters are always passed through unchanged.
        this(amount, userId, account, withdrawMobile, withdrawLevel, levelId, (type2 & 64) != 0 ? 4 : withdrawType, (type2 & 128) != 0 ? StringHelper.decodeString("") : withdrawCurrency, (type2 & 256) != 0 ? 1 : btype);
    }

    @Override
    public void fillMap(ArrayMap<String, Object> map) {
        super.fillMap(map);

        // Here account is sent only inside the WithDrawParamsBean, not as a top-level map entry as
        // RelationSignRequest does.
        SignTaskParamsContentBean taskParamsContentBean = new SignTaskParamsContentBean(amount, userId, buildKey(amount), new WithDrawParamsBean(account, withdrawLevel, withdrawType, withdrawMobile, withdrawCurrency, levelId,
                btype), null, null);
        // The value of this entry comes from no field or argument, so it does not vary with the
        // request's data.
        map.put(StringHelper.decodeString(""), StringHelper.decodeString(""));
        // generateRandomString is called with 5 on each fillMap run, independent of the request
        // fields.
        map.put(StringHelper.decodeString(""), RandomStringGenerator.INSTANCE.generateRandomString(5));
        map.put(StringHelper.decodeString(""), new Gson().toJson(taskParamsContentBean).toString());

    }


    @Override
    public Call<BaseResponse<SignRelationTaskBean>> load(Retrofit app) {
        return app.create(RelationTaskApi.class).postRelationTask(getParams2());
    }
}
