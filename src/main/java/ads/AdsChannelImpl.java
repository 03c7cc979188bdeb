package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.ads.IAdsChannel;

import app.coin.bridge.TaskBridgeStub;
import app.ads.AdManager;
import app.ads.LayoutIds;
import app.text.symbols.table.AdsManager;
import app.base.app.ads.view.ads.ViewChecker;
import app.autostart.StringHelper;
import lib.stats.event.EventTracker;

// Each slot method loads or shows the ad of its own slot id; the int and null at the end of a show call are the default-argument mask and marker.
@Route(path = "/ads/AdsChannel")
public final class AdsChannelImpl implements IAdsChannel {
    @Override
    public void init(Context c) {
    }


    @Override
    public void slot01() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot02() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot02(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot02(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot03() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot04() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot04(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot04(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot05() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot06() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot07() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot07(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot07(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot08() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot09() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot09(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot09(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot10() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot10(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, true, 0, task, 36, null);
    }

    @Override
    public void slot10(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot11() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot12() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot12(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot13() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot14() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot15() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot16() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot17() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot18(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot19() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot20() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot20(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot20(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot21() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot22(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot22(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot23() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot24() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot24(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot24(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot25() {
        AdManager.INSTANCE.updatePrivacy();
    }

    @Override
    public void slot26() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot26(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot26(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, true, 0, task, 32, null);
    }

    @Override
    public void slot27() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot28() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot29() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot29(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, true, 0, task, 36, null);
    }

    @Override
    public void slot29(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, true, 0, task, 32, null);
    }

    @Override
    public void slot30() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public boolean isReady() {
        return AdsManager.DEFAULT.isReady(StringHelper.decodeString(""));
    }

    @Override
    public void slot32() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot33() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot34() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot35(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot35(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot36(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot37() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot38() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot39(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot39(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, true, 0, task, 32, null);
    }

    @Override
    public void showType(int type, ViewGroup container, int adSize) {
        String slotId = StringHelper.decodeString(type != 0 ? type != 2 ? type != 3 ? "" : "" : "" : "");
        AdsManager.DEFAULT.showIn(slotId, container, adSize);
    }

    @Override
    public void showType(int type, boolean tryTimer, ViewGroup container, int adSize, TaskBridgeStub task) {
        String slotId = StringHelper.decodeString(type != 0 ? type != 2 ? type != 3 ? "" : "" : "" : "");
        Context context = container != null ? container.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, slotId, container, false, tryTimer, adSize, task, 8, null);
    }

    @Override
    public void showType(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showType(ViewGroup container, TaskBridgeStub task) {
        Context context = container != null ? container.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), container, true, false, 0, task, 48, null);
    }


    @Override
    public void register(Class<?> eventer) {
        EventTracker.report(eventer, StringHelper.decodeString(""));
        AdManager.INSTANCE.initialize();
        AdsManager.DEFAULT.register(eventer);
    }

    @Override
    public boolean checkView(Activity activity, View view) {
        return ViewChecker.Companion.getInstance().check(activity, view);
    }

    @Override
    public boolean checkView(Context context, Activity activity, View view) {
        return ViewChecker.Companion.getInstance().check(context, activity, view);
    }

    @Override
    public void slot41() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot42() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot43(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot43(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot44() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot44(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot44(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot45() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot46() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot47() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot48() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot48(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot48(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot49() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot50() {
        AdManager.INSTANCE.setUserInfo();
    }

    @Override
    public void slot50(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot50(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public boolean slot51() {
        return AdsManager.DEFAULT.isReady(StringHelper.decodeString(""));
    }

    @Override
    public View inflate(Context context) {
        return context == null ? null : LayoutInflater.from(context).inflate(LayoutIds.layoutIdTwo, null);
    }

    @Override
    public void slot52(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot52(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot53() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot54() {
        String slotId = StringHelper.decodeString("");
        AdsManager.show$default(AdsManager.DEFAULT, slotId, null, 0, 6, null);
    }

    @Override
    public void slot55() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot56() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 1, 2, null);
    }

    @Override
    public void slot57() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot58() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot59() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot59(int adSize) {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, adSize, 2, null);
    }

    @Override
    public void slot59(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot59(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot60() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot61() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot61(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, true, 0, task, 36, null);
    }

    @Override
    public void slot61(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot62() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot63() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }
}
