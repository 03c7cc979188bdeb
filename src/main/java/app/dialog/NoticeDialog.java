/*
 * Shows a notice whose body text and confirm behaviour both depend on
 * UsageStats.INSTANCE.isPeakHour(). During peak hours, confirm only closes the dialog. Otherwise
 * it shows a toast and calls saveHour() before closing, so the shared usage state records the
 * hour. The close button only dismisses and leaves that state unchanged.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.autostart.StringHelper;
import app.device.AppInfo;
import app.device.util.ToastDisplay;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;
import app.ui.dialog.BaseDialog;
import app.util.time.UsageStats;

/**
 * 通知提示对话框
 */
public final class NoticeDialog extends BaseDialog {

    public NoticeDialog(Context ctx) {
        super(ctx, createContentView(ctx), -1, 0, 0, 24, null);
    }

    private static View createContentView(Context ctx) {
        return View.inflate(ctx, LayoutIds.layout_notice_dialog, new FrameLayout(ctx));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
    }

    @Override
    public void show() {
        // The peak-hour check runs on every show, after super.show(), so the text reflects the
        // state at display time rather than at creation.
        super.show();
        // PS: 根据当前状态设置文本内容
        if (UsageStats.INSTANCE.isPeakHour()) {
            ((TextView) findViewById(ViewIds.text_content)).setText(StringHelper.decodeString(""));
        } else {
            ((TextView) findViewById(ViewIds.text_content)).setText(StringHelper.decodeString(""));
        }
    }

    public final void bindClickListeners() {
        // PS: 关闭按钮
        ImageView ivClose = findViewById(ViewIds.iv_close);
        if (ivClose != null) ivClose.setOnClickListener(v -> onCloseClick(this, v));

        // PS: 确认按钮
        FrameLayout btnConfirm = findViewById(ViewIds.btn_confirm);
        btnConfirm.setOnClickListener(v -> onConfirmClick(this, v));
    }

    public static final void onCloseClick(NoticeDialog self, View v) {
        self.dismiss();
    }

    public static final void onConfirmClick(NoticeDialog self, View v) {
        // isPeakHour() is checked again at click time, so the branch taken here may differ from
        // the text chosen in show() if the result changed while the dialog was open.
        if (UsageStats.INSTANCE.isPeakHour()) {
            self.dismiss();
        } else {
            Context ctx = AppInfo.getContext();
            ToastDisplay.show(ctx, StringHelper.decodeString(""), Toast.LENGTH_SHORT);
            // The hour is saved only on this non-peak confirm path; closing with the close button
            // saves nothing.
            UsageStats.INSTANCE.saveHour();
            self.dismiss();
        }
    }
}
