package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.DimenUtils;
import app.analytics.EventReporter;
import app.activity.stack.ActivityStack;
import app.channel.res.ChannelIds;
import app.channel.res.ChannelManager;
import app.channel.res.ColorIds;
import app.channel.res.LayoutIds;
import app.autostart.StringHelper;
import app.secure.SecureActivity;
import app.context.screen.ScreenUtils;

import app.device.AppInfo;

/**
 * Description: Top-pinned display activity
 */
public final class TopDialogActivity extends SecureActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.layoutItem);
        configureWindow();
        setupMessage();
        bindClickListeners();

        if (ActivityStack.holder.get().isBlocked()) {
            scheduleClose();
        }

        EventReporter.logEvent$default(StringHelper.decodeString(""),
                null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChannelManager.instance.setLoggingEnabled(false);
    }

    public final void setupMessage() {
        SpannableString highlighted = new SpannableString(
                StringHelper.decodeString(""));
        highlighted.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, ColorIds.colorAccent)),
                0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = (TextView) getCachedView(ChannelIds.titleText);
        if (textView != null) {
            textView.setText(highlighted);
        }
    }

    public final void bindClickListeners() {
        ImageView logoView = (ImageView) getCachedView(ChannelIds.logoView);
        if (logoView != null) {
            logoView.setOnClickListener(v -> scheduleClose());
        }

        ConstraintLayout contentLayout = (ConstraintLayout) getCachedView(ChannelIds.contentLayout);
        if (contentLayout != null) {
            contentLayout.setOnClickListener(v -> {
                EventReporter.logEvent$default(StringHelper.decodeString(""),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        131070, null);

                ChannelManager channelManager = ChannelManager.instance;
                Context context = AppInfo.getContext();
                String source = StringHelper.decodeString("");
                Intent intent = getIntent();
                String channelId = null;
                if (intent != null) {
                    String channelKey = StringHelper.decodeString("");
                    channelId = intent.getStringExtra(channelKey);
                }
                if (channelId == null) {
                    channelId = "";
                }
                channelManager.launchNotificationActivity(context, source, channelId);
                scheduleClose();
            });
        }
    }

    public final void configureWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.INSTANCE.getScreenWidth(this) - DimenUtils.dpToPx(12);
        getWindow().setAttributes(params);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        );
    }

    // Looks a view up once and keeps it for later calls
    public View getCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    private void closeDialog() {
        finish();
    }

    public final void scheduleClose() {
        ConstraintLayout contentLayout = (ConstraintLayout) getCachedView(ChannelIds.contentLayout);
        if (contentLayout != null) {
            contentLayout.post(this::closeDialog);
        }
    }
}
