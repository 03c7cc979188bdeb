/*
 * Shows a non-cancellable carousel dialog whose buttons spin the carousel toward an index chosen
 * by triggerRandomAd. When the carousel reports a focused item, onItemFocused closes the dialog
 * and shows a full ad for index 5 or a reward ad otherwise, passing the stored callback on. The
 * close button dismisses without an ad, closes the ads channel, runs the callback and marks the
 * session as closed. The callback field is shared by both exit paths and may be null.
 */
package app.tortalio.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

import app.home.CarouselView;

import app.coin.sign.ui.Triple;
import app.coin.sign.ui.SessionSettings;
import app.coin.sign.ui.DownloadNotifier;
import app.autostart.StringHelper;
import app.util.date.DateUtils;
import app.ui.dialog.BaseDialog;
import app.analytics.EventReporter;
import app.analytics.ChannelManager;
import app.cache.flags.CacheKey;
import app.coin.model.WithdrawState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChoiceDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    public final Context context;
    public final Function0<Unit> callback;

    public CarouselView optionList;
    public ImageView closeButton;
    public ImageView startButton;

    /**
     * Creates a new dialog with the given parent [Context].
     */
    public ChoiceDialog(Context parentContext, Function0<Unit> callback) {
        // The view is inflated statically because it must exist before the superclass constructor
        // runs.
        super(parentContext, inflateView(parentContext), -1, 0, 0, 24, null);
        this.context = parentContext;
        this.callback = callback;
    }

    private static View inflateView(Context context) {
        View root = View.inflate(context, Triple.layoutId, new FrameLayout(context));
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches are both disabled, so only the close button or a
        // focused carousel item dismisses the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);

        bindViews();

        // Report dialog impression
        EventReporter.logEvent$default(StringHelper.decodeString(""),
                null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // No-op
    }

    public final void bindViews() {
        closeButton = findViewById(DownloadNotifier.closeButtonId);
        startButton = findViewById(DownloadNotifier.startButtonId);
        optionList = findViewById(DownloadNotifier.optionListId);

        // findViewById can return null when the layout lacks an id, so each listener is attached
        // only if its view was found.
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> {
                EventReporter.logEvent$default(StringHelper.decodeString(""),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        131070, null);
                finishWithCallback();
                // The session flag is set only after the dismiss and callback have already run.
                SessionSettings.INSTANCE.setClosed(true);
            });
        }

        if (startButton != null) {
            startButton.setOnClickListener(view -> {
                EventReporter.logEvent$default(StringHelper.decodeString(""),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        131070, null);
                triggerRandomAd();
            });
        }

        if (optionList != null) {
            optionList.setOnItemListener(new CarouselView.OnItemListener() {

                @Override
                public void onItemFocused(int index) {
                    // The dialog is dismissed before the ad is requested, and the callback goes to
                    // the ad call rather than being invoked here.
                    dismiss();
                    if (index == 5) {
                        ChannelManager.getCoinChannel().showFullAd(getParentContext(), callback);
                    } else {
                        ChannelManager.getCoinChannel().showRewardAd(getParentContext(), callback);
                    }
                }

                @Override
                public void onClick() {
                    EventReporter.logEvent$default(StringHelper.decodeString(""),
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, 131070, null);
                    triggerRandomAd();
                }

            });

            // The listener is registered before the data is set.
            optionList.setData(buildItems());
        }
    }

    /**
     * Returns eight entries at indices 0 to 7, with integer values -1, -1, 0, -1, -1, 0, 1, -1;
     * indices 2, 5 and 6 are the only ones that triggerRandomAd ever targets.
     */
    public final ArrayList<CacheKey> buildItems() {
        ArrayList<CacheKey> items = new ArrayList<>();
        items.add(new CacheKey(StringHelper.decodeString(""), -1));
        items.add(new CacheKey(StringHelper.decodeString(""), -1));
        items.add(new CacheKey(StringHelper.decodeString(""), 0));
        items.add(new CacheKey(StringHelper.decodeString(""), -1));
        items.add(new CacheKey(StringHelper.decodeString(""), -1));
        items.add(new CacheKey(StringHelper.decodeString(""), 0));
        items.add(new CacheKey(StringHelper.decodeString(""), 1));
        items.add(new CacheKey(StringHelper.decodeString(""), -1));
        return items;
    }

    public final Context getParentContext() {
        return context;
    }

    public final void triggerRandomAd() {
        boolean timeCheck = true;
        long lastTime = ChannelManager.getHomeChannel().getLastSyncTime();
        // A zero sync time counts as never synced, so it leaves timeCheck true.
        if (lastTime != 0 && DateUtils.isToday(lastTime)) {
            timeCheck = false;
        }
        // parseDouble throws if the title is null or not numeric; for example "3500" passes and
        // "1200" fails.
        boolean swipeCheck = Double.parseDouble(WithdrawState.instance.getTitle()) >= 3000;

        // Index 5 is chosen only when all three checks pass; for example, title "3500", an enabled
        // home channel and a last sync from yesterday give startCycling(5). Failing any check
        // picks 2 or 6 with equal chance.
        if (!swipeCheck || !ChannelManager.getHomeChannel().isEnabled() || !timeCheck) {
            Random random = new Random();
            switch (random.nextInt(2)) {
                case 0:
                    if (optionList != null) {
                        optionList.startCycling(2);
                    }
                    break;
                case 1:
                    if (optionList != null) {
                        optionList.startCycling(6);
                    }
                    break;
                default:
                    break;
            }
        } else if (optionList != null) {
            optionList.startCycling(5);
        }
    }

    public final void finishWithCallback() {
        dismiss();
        ChannelManager.getAdsChannel().close();
        // The callback is null when the dialog was launched through the default-argument path
        // without one.
        Function0<Unit> action = callback;
        if (action != null) {
            action.invoke();
        }
    }
}
