/*
 * Hosts the four-tab home screen and reacts to the app moving between background and foreground. A
 * FragmentTabSwitcher shows the tab content and a TabBar mirrors the selection; both are built in
 * initTabs and must stay in step, and switchTab and onTabSelected update both. A local broadcast
 * receiver tracks background time. After a long enough absence it schedules a message on the
 * main-thread handler, and the handler opens another screen and sets pendingCoinGuide. onResume
 * then uses that flag to show the coin guide once. EventBus events trigger a withdraw popup and
 * the home guide.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.home.IHomeChannel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.analytics.ChannelManager;
import app.analytics.EventReporter;
import app.cache.flags.Flag;
import app.cache.flags.Payload;
import app.activity.stack.ActivityStack;
import app.coin.channel.user.UserDataEvent;
import app.coin.model.WithdrawState;
import app.secure.SecureActivity;
import app.ui.tabs.FragmentTabSwitcher;
import app.coin.sign.config.AppConfig;
import app.autostart.StringHelper;
import app.coin.sign.ui.ColorIds;
import app.coin.sign.ui.DownloadNotifier;
import app.coin.sign.ui.DrawableIds;
import app.coin.sign.ui.LayoutIds;
import app.coin.sign.ui.SessionSettings;
import app.coin.sign.ui.SignTaskFragment;
import app.coin.sign.ui.StringIds;
import app.coin.popup.CoinPopupManager;
import app.coin.popup.PopupManager;
import app.device.util.ResourceToast;
import com.alibaba.android.arouter.launcher.ARouter;
import org.launch.hooks.StartupHooks;

@Route(path = "/home/HomeAct")
public final class HomeActivity2 extends SecureActivity implements TabBar.OnTabSelectedListener {
    /**
     * Extra keys that handleIntent reads for the tab index, sub-tab index and flags.
     */
    public static final String tabIndexKey = StringHelper.decodeString("");
    public static final String subTabIndexKey = StringHelper.decodeString("");
    public static final String attrFlagsB = StringHelper.decodeString("");
    /**
     * Wall-clock millis of the last background broadcast. It stays 0 until one arrives, so a
     * foreground broadcast before any background broadcast always counts as a long enough absence.
     */
    public long backgroundTime;
    /**
     * Set by the handler when it navigates away and cleared by onResume once the coin guide is
     * shown, so the guide appears at most once per navigation.
     */
    public boolean pendingCoinGuide;
    public FragmentTabSwitcher tabSwitcher;
    public TabBar tabBar;
    /**
     * Listens for three local broadcast actions. The first marks going to the background, the
     * second marks returning, and the third asks the visible sign-task tab to refresh.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SignTaskFragment signTaskFragment = null;
            String action;
            if (intent != null) {
                action = intent.getAction();
            } else {
                action = null;
            }
            if (action != null) {
                if (action.equals(StringHelper.decodeString(""))) {
                    // Mask 2046 sets bits 1 to 10, so only the event name is passed and every
                    // other argument takes its default.
                    EventReporter.logEvent$default(StringHelper.decodeString(""),
                            null, null, null, null, null, null, null, null, null, null, 2046, null);
                    EventBus.getDefault().post(new Flag(false));
                    backgroundTime = System.currentTimeMillis();
                    // Cancels any pending foreground message so that a quick return followed by
                    // leaving again does not navigate while the app is in the background.
                    handler.removeCallbacksAndMessages(null);
                } else if (action.equals(StringHelper.decodeString(""))) {
                    EventReporter.logEvent$default(StringHelper.decodeString(""),
                            null, null, null, null, null, null, null, null, null, null, 2046, null);
                    EventBus.getDefault().post(new Flag(true));
                    // Drops any earlier scheduled message so that repeated foreground broadcasts
                    // leave at most one pending.
                    handler.removeCallbacksAndMessages(null);
                    long interval = AppConfig.instance.getBackgroundInterval();
                    // Back in the foreground after the configured interval
                    if (System.currentTimeMillis() - backgroundTime >= interval) {
                        handler.sendEmptyMessageDelayed(65539, 100L);
                    }
                } else if (action.equals(StringHelper.decodeString(""))) {
                    // Refreshes only when this activity is on top and the current tab is a
                    // SignTaskFragment. Otherwise the broadcast is ignored.
                    if (!(ActivityStack.holder.get().getTopActivity() instanceof HomeActivity2)) {
                        return;
                    }
                    FragmentTabSwitcher switcher = tabSwitcher;
                    if (switcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
                    }
                    Fragment fragment = switcher.getCurrentFragment();
                    if (fragment instanceof SignTaskFragment) {
                        signTaskFragment = (SignTaskFragment) fragment;
                    }
                    if (signTaskFragment == null) {
                        return;
                    }
                    signTaskFragment.refresh();
                }
            }
        }
    };
    /**
     * Main-looper handler that acts only on message code 65539, which the foreground branch of the
     * receiver schedules.
     */
    public final Handler handler;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public HomeActivity2() {

        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message message) {

                String paramName = StringHelper.decodeString("");
                Intrinsics.checkNotNullParameter(message, paramName);
                if (message.what == 65539) {
                    boolean taskCompleted = ChannelManager.getHomeChannel().isTaskCompleted();
                    boolean rewardAvailable = ChannelManager.getHomeChannel().isRewardAvailable();
                    // Ads are refreshed only when there is neither an available reward nor a
                    // completed task. These are the same conditions onResume checks before showing
                    // the coin guide.
                    if (!rewardAvailable && !taskCompleted) {
                        ChannelManager.getAdsChannel().refresh();
                    }
                    pendingCoinGuide = true;
                    // Locks the activity stack before navigating, then opens the target route with
                    // a boolean extra and no transition animation.
                    ActivityStack.holder.get().setLocked(true);
                    EventReporter.logEvent$default(StringHelper.decodeString(""),
                            null, null, null, null, null, null, null, null, null, null, 2046, null);
                    ARouter.getInstance().build(StringHelper.decodeString(""))
                            .withBoolean(StringHelper.decodeString(""), true)
                            .withTransition(0, 0)
                            .navigation();
                }
            }
        };
    }

    @Override
    public void onBackPressed() {

        ActivityStack stack = ActivityStack.holder.get();
        class ToastAction extends Lambda implements Function0 {
            public ToastAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {

                int duration = 0;
                ResourceToast.showResourceToast(HomeActivity2.this, StringIds.BACK_PRESSED, duration);
            }
        }
        ActivityStack.runWithThrottleDefault(stack, 0L, new ToastAction(), 1, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.HOME);
        this.initTabs();
        SessionSettings instance = SessionSettings.instance;
        instance.setRefreshEnabled(false);
        EventBus.getDefault().register(this);
        this.registerReceivers();
        CoinPopupManager popupManager = CoinPopupManager.INSTANCE;
        popupManager.register(this);

        String str = StringHelper.decodeString("");
        EventReporter.logEvent$default(str, null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onDestroy() {

        // Undoes everything onCreate and the receiver set up: the ads channel, the EventBus
        // subscription, the local receiver and the popup manager. It also clears pending handler
        // messages so none fires after destruction.
        super.onDestroy();
        ChannelManager.getAdsChannel().release();
        ChannelManager.getAdsChannel().destroy();
        ChannelManager.getAdsChannel().stop();
        EventBus eventBus = EventBus.getDefault();
        eventBus.unregister(this);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver broadcastReceiver = this.receiver;
        broadcastManager.unregisterReceiver(broadcastReceiver);
        CoinPopupManager popupManager = CoinPopupManager.INSTANCE;
        popupManager.unregister(this);
        Handler mainHandler = this.handler;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the new one, then applies its tab
        // extras.
        this.setIntent(intent);
        Intent getIntent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(getIntent, StringHelper.decodeString(""));
        this.handleIntent(getIntent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshHomeInfo(Payload refreshHomeEvent) {

        Intrinsics.checkNotNullParameter(refreshHomeEvent, StringHelper.decodeString(""));
        PopupManager popupManager = PopupManager.instance;
        popupManager.showPopupDelayed(WithdrawState.instance.getMinWithdraw());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshUserData(UserDataEvent userDataEvent) {

        Intrinsics.checkNotNullParameter(userDataEvent, StringHelper.decodeString(""));
        IHomeChannel.HomeChannelDefaultImpls.showHomeGuide(ChannelManager.getHomeChannel(), this, null, 2, null);
    }

    @Override
    public void onResume() {

        super.onResume();
        // A pending tab of -1 means none was requested. A requested tab is applied once and then
        // cleared so that later resumes do not switch again.
        if (ChannelManager.getTabChannel().getPendingTab() != -1) {
            this.switchTab(ChannelManager.getTabChannel().getPendingTab(), -1, 16);
            ChannelManager.getTabChannel().clearPendingTab();
        }

        boolean taskCompleted = ChannelManager.getHomeChannel().isTaskCompleted();
        boolean rewardAvailable = ChannelManager.getHomeChannel().isRewardAvailable();
        // Consumes the flag the handler set, but only while there is still no reward and no
        // completed task. If either is present, the flag stays set for a later resume.
        if (this.pendingCoinGuide && !rewardAvailable && !taskCompleted) {
            this.pendingCoinGuide = false;
            ChannelManager.getAdsChannel().showCoinGuide(this, null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        Intrinsics.checkNotNullParameter(outState, StringHelper.decodeString(""));
        super.onSaveInstanceState(outState);
        String key = StringHelper.decodeString("");
        // Stores a null parcelable under this key in the saved state, after the superclass has
        // written its own state.
        outState.putParcelable(key, null);
    }

    @Override
    public void onStart() {

        // Runs the three startup hook steps in this order on every start, not only the first.
        super.onStart();
        StartupHooks.prepare();
        StartupHooks.dispatch();
        StartupHooks.complete();
    }

    /**
     * Registers one filter for all three actions handled in receiver. onDestroy unregisters it.
     */
    public final void registerReceivers() {

        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver broadcastReceiver = this.receiver;
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringHelper.decodeString(""));
        filter.addAction(StringHelper.decodeString(""));
        filter.addAction(StringHelper.decodeString(""));
        instance.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Only indices 0 to 3 are accepted. Any other value, such as 7 or the -1 that handleIntent
     * uses for "no extra", maps to -1 and changes nothing. The switch is also skipped when the bar
     * already shows that index. If the bar is missing, the fragment still switches.
     */
    public final void switchTab(int tabIndex, int subTabIndex, int reserved) {

        int index;
        switch (tabIndex) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
            case 3:
                index = 3;
                break;
            default:
                index = -1;
        }

        if (index != -1) {
            TabBar currentBar = this.tabBar;
            // The TabBar can be null when the layout lacks it, and then this check does not block
            // the switch.
            if (!(currentBar != null && currentBar.getCurrentItem() == index)) {
                FragmentTabSwitcher switcher = this.tabSwitcher;
                String hostTag = StringHelper.decodeString("");
                if (switcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(hostTag);
                }

                switcher.onTabSelected(index);
                TabBar bar = this.tabBar;
                if (bar != null) {
                    bar.setCurrentItem(index);
                }
            }
        }
    }

    /**
     * With no extras, or with no tab extra, the index is -1, so switchTab leaves the current tab
     * unchanged. The flags default to 16.
     */
    public final void handleIntent(Intent intent) {

        Bundle extras = intent.getExtras();
        int tabIndex = extras != null ? extras.getInt(tabIndexKey, -1) : -1;
        int subTabIndex = extras != null ? extras.getInt(subTabIndexKey, -1) : -1;
        int flags = extras != null ? extras.getInt(attrFlagsB, 16) : 16;
        this.switchTab(tabIndex, subTabIndex, flags);
    }

    @Override
    public void onTabSelected(int index) {

        if (index == 3) {
            ChannelManager.getAdsChannel().showHomeDialog(this, null);
        }

        FragmentTabSwitcher switcher = this.tabSwitcher;
        String errorMsg = StringHelper.decodeString("");
        if (switcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException(errorMsg);
        }

        switcher.onTabSelected(index);
    }

    public final void initTabs() {

        // The bar is optional: every use of it below is null-checked, while the switcher is always
        // created.
        this.tabBar = this.findViewById(DownloadNotifier.TAB_BAR_ID);
        TabBar bar = this.tabBar;
        if (bar != null) {
            // The third tab uses one drawable for both states
            bar.setItems(new TabBar.TabItem[]{
                    new TabBar.TabItem(DrawableIds.TAB1_UNSELECTED, DrawableIds.TAB1_SELECTED, ColorIds.attrFlagsB, ColorIds.attrFlagsA),
                    new TabBar.TabItem(DrawableIds.TAB2_UNSELECTED, DrawableIds.TAB2_SELECTED, ColorIds.attrFlagsB, ColorIds.attrFlagsA),
                    new TabBar.TabItem(DrawableIds.TAB3_SELECTED, DrawableIds.TAB3_SELECTED, ColorIds.attrFlagsB, ColorIds.attrFlagsA),
                    new TabBar.TabItem(DrawableIds.TAB4_UNSELECTED, DrawableIds.TAB4_SELECTED, ColorIds.attrFlagsB, ColorIds.attrFlagsA)
            });
        }

        // Four tab slots in the fragment container, with content built on demand by
        // TabFragmentFactory.
        this.tabSwitcher = new FragmentTabSwitcher(this, DownloadNotifier.CONTAINER_ID, 4);
        FragmentTabSwitcher switcher = this.tabSwitcher;
        String recvString;
        if (switcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
        }
        switcher.setFragmentFactory(TabFragmentFactory.INSTANCE);

        // The initial tab is the pending one from the tab channel if set, otherwise 0. Unlike
        // switchTab, the pending value is passed to the switcher without mapping it to 0 to 3.
        if (ChannelManager.getTabChannel().getPendingTab() != -1) {
            switcher = this.tabSwitcher;
            recvString = StringHelper.decodeString("");
            if (switcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException(recvString);
            }

            switcher.onTabSelected(ChannelManager.getTabChannel().getPendingTab());
            ChannelManager.getTabChannel().clearPendingTab();
        } else {
            switcher = this.tabSwitcher;
            recvString = StringHelper.decodeString("");
            if (switcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException(recvString);
            }

            switcher.onTabSelected(0);
        }

        bar = this.tabBar;
        if (bar != null) {
            // The listener is attached only after the initial selection, so that selection does
            // not go through onTabSelected.
            bar.setSelectedTabListener(this);
        }

        bar = this.tabBar;
        if (bar != null) {
            // Syncs the bar to whatever index the switcher actually selected.
            bar.setCurrentItem(this.tabSwitcher.currentIndex);
        }
    }
}
