package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.loading.AdLoadingDialog;
import app.autostart.ui.core.pop.PopType;
import app.core.app.feature.dialog.ConfigPrefsWatcher;
import app.core.base.feature.DownloadNotifier;
import app.core.base.feature.redpacket.RedPacketAdDialog;
import app.core.main.storage.StorageHelper;
import app.device.AppInfo;
import app.module.base.base.common.Router;
import app.reward.dialog.RewardDialog2;
import kotlin.Unit;

/**
 * The ad dialogs reach the ads and home channels through ChannelManager, whose router paths are hidden (empty):
 * ARouter refuses them, so each dialog stops there as it opens, before its countdown, progress or ad request.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDialogsTest {

    Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, null);
        StorageHelper.instance.init(app);
        Router.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachAdDialogStopsAtAHiddenChannelPathAsItOpens() {
        assertThrows(HandlerException.class, new AdLoadingDialog(activity, 0, null, null)::show);
        assertThrows(HandlerException.class, new ConfigPrefsWatcher(activity, 0, null, null)::show);
        assertThrows(HandlerException.class, new RedPacketAdDialog(activity, PopType.HOME_POP, null, null, true)::show);
        assertThrows(HandlerException.class, new RewardDialog2(activity, null)::show);
    }

    @Test
    public void redPacketInASceneWithoutItsOwnAdConfirmsWithoutAnAd() {
        int[] shown = {0};
        RedPacketAdDialog dialog = new RedPacketAdDialog(activity, PopType.SIGN_IN, () -> {
            shown[0]++;
            return Unit.INSTANCE;
        }, null, false);
        dialog.show();
        assertTrue(dialog.isShowing());
        // asking for the reward ad stops at the home channel's hidden path
        assertThrows(HandlerException.class, () -> dialog.findViewById(DownloadNotifier.closeButton).performClick());
        dialog.findViewById(DownloadNotifier.confirmButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, shown[0]);
    }

    @Test
    public void aWalletRedPacketKeptOpenOnDismissStillDisposesItsAds() {
        RedPacketAdDialog dialog = new RedPacketAdDialog(activity, PopType.WALLET_RED_PACKAGE, null, null, false);
        // it goes on to destroy the wallet ads, through the ads channel's hidden path
        assertThrows(HandlerException.class, dialog::dismiss);
    }
}
