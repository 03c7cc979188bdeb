/*
 * Converts a WithdrawStatus into ProgressEntity rows, one per daily WithdrawBean in list order.
 * Each row is marked reached by a lookup in the shared WithdrawState map of withdrawn levels.
 */
package app.withdraw.status;

import kotlin.jvm.internal.Intrinsics;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.stepcount.mine.bean.WithdrawStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.coin.model.WithdrawState;
import app.autostart.StringHelper;


public final class WithdrawMapper {

    public static final List<ProgressEntity> toProgressList(WithdrawStatus withdrawStatus) {
        Intrinsics.checkNotNull(withdrawStatus, StringHelper.decodeString(""));
        ArrayList<ProgressEntity> arrayList = new ArrayList<>();
        // An empty daily list yields an empty result.
        for (WithdrawBean withdrawBean : withdrawStatus.getWithdrawInfo().getDaily()) {
            String desc = withdrawBean.getDesc();
            int key_type = withdrawBean.getLevel_id();
            int key_id = withdrawBean.getLevel();
            // The map is read again for each bean. A null map marks every level as not reached.
            Map withdrawBeans = WithdrawState.instance.getWithdrawn();
            // A level counts as reached when the withdraw state holds an entry for its level id
            arrayList.add(new ProgressEntity(desc, key_type, key_id, (withdrawBeans != null ? withdrawBeans.get(String.valueOf(withdrawBean.getLevel_id())) : null) != null));
        }
        // A fresh ArrayList is returned on each call, so callers may modify it.
        return arrayList;
    }
}
