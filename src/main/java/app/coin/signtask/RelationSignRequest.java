/*
 * Builds the POST body for a relation task that carries an amount, a user id and an account, and
 * sends it through RelationTaskApi. fillMap adds three entries on top of whatever the parent class
 * adds, one of them a Gson JSON string of a SignTaskParamsContentBean. load posts the map returned
 * by the inherited getParams2.
 */
package app.coin.signtask;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;

import app.autostart.StringHelper;

import retrofit2.Retrofit;

import retrofit2.Call;

import app.scope.response.BaseResponse;

import app.cache.loader.CacheLoader;

import app.core.client.main.random.RandomStringGenerator;

public final class RelationSignRequest extends CacheLoader<SignRelationTaskBean> {
    public final String account;
    public final String userId;
    public final double amount;

    public RelationSignRequest(double amount,
                               String userId,
                               String account
    ) {
        super();
        this.amount = amount;
        this.userId = userId;
        this.account = account;

    }

    @Override
    public void fillMap(ArrayMap<String, Object> map) {
        super.fillMap(map);

        // The three trailing nulls leave the bean's remaining parts unset, whereas the withdraw
        // requests pass a WithDrawParamsBean in the fourth slot.
        SignTaskParamsContentBean taskParamsContentBean = new SignTaskParamsContentBean(amount, userId, buildKey(amount), null, null, null);
        map.put(StringHelper.decodeString(""), account);
        map.put(StringHelper.decodeString(""), RandomStringGenerator.INSTANCE.generateRandomString(5));
        map.put(StringHelper.decodeString(""), new Gson().toJson(taskParamsContentBean).toString());

    }


    @Override
    public Call<BaseResponse<SignRelationTaskBean>> load(Retrofit app) {
        return app.create(RelationTaskApi.class).postRelationTask(getParams2());
    }
}
