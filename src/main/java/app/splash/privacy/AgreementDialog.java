/*
 * Shows a full-width agreement dialog that cannot be cancelled, whose text holds two bold,
 * coloured, tappable link titles, and reports the user's choice through the onResult callback.
 * onCreate sizes and clears the window, then bindViews wires the two buttons and calls
 * setupLinkText, which installs the styled text from buildLinkText and enables link taps. Each
 * link tap navigates through ARouter with that link's title and a URL from AppConfig. Each button
 * dismisses the dialog and then passes true for agree or false for decline.
 */
package app.splash.privacy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.autostart.StringHelper;
import app.core.app.privacy.Colors;
import app.account.store.LayoutIds;
import app.core.app.privacy.Strings;
import app.account.store.ViewIds;
import app.ui.dialog.BaseDialog;
import app.core.config.AppConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint("InflateParams")
public final class AgreementDialog extends BaseDialog {

    /**
     * Receives true from the agree button and false from the decline button, once per click, after
     * the dialog has been dismissed.
     */
    public final Function1<Boolean, Unit> onResult;
    public TextView agreeButton;
    public TextView declineButton;

    public AgreementDialog(Context context, Function1<? super Boolean, Unit> onResult) {
        super(context, LayoutInflater.from(context).inflate(LayoutIds.agreementDialog, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // MATCH_PARENT width, WRAP_CONTENT height and gravity 17 (Gravity.CENTER) make the
            // dialog span the screen horizontally and stay only as tall as its content. The
            // transparent ColorDrawable lets the layout's own background show.
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = 17;
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        bindViews();
        // Neither outside taps nor the back key close the dialog, so the user can leave only
        // through one of the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final void bindViews() {
        this.agreeButton = findViewById(ViewIds.agreeButton);
        this.declineButton = findViewById(ViewIds.declineButton);
        TextView textView = this.agreeButton;
        // If the layout lacks a button, that button simply gets no listener.
        if (textView != null) {
            textView.setOnClickListener(view -> onAgreeClick(AgreementDialog.this, view));
        }
        TextView textView2 = this.declineButton;
        if (textView2 != null) {
            textView2.setOnClickListener(view -> onDeclineClick(AgreementDialog.this, view));
        }
        setupLinkText();
    }

    public final void setupLinkText() {
            // There is no null check here, so the layout must contain contentText or setText
            // throws a NullPointerException.
            TextView textView = findViewById(ViewIds.contentText);
            textView.setText(buildLinkText());
            // Without LinkMovementMethod the ClickableSpans would still be drawn, but taps would
            // never reach their onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The two link titles sit at fixed character ranges of the agreement text.
        public final SpannableString buildLinkText() {
            String valueOf = getContext().getString(Strings.agreementText);
            SpannableString spannableString = new SpannableString(valueOf);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The string must be at least 145
            // characters long or setSpan throws. The ranges 130–136 (six characters) and 137–145
            // (eight characters) leave character 136 between them unstyled.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), Colors.linkHighlight)), 137, 145, 33);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), Colors.linkHighlight)), 130, 136, 33);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 137, 145, 33);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 130, 136, 33);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Builds a route from a decoded path and adds two string extras, the trailing
                    // link's title and AppConfig's trailing link URL, then navigates.
                    ARouter.getInstance().build(StringHelper.decodeString("")).withString(StringHelper.decodeString(""), AgreementDialog.this.getContext().getString(Strings.trailingLinkTitle)).withString(StringHelper.decodeString(""), AppConfig.getInstance().getTrailingLinkUrl()).navigation();
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    // Overriding without calling super skips ClickableSpan's default underline and
                    // link colour, so the link is painted in Colors.linkText with no underline.
                    textPaint.setColor(ContextCompat.getColor(getContext(), Colors.linkText));
                }
            }, 137, 145, 33);

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Uses the same route as the trailing link, but with the leading link's title
                    // and URL, for the range 130–136.
                    ARouter.getInstance().build(StringHelper.decodeString("")).withString(StringHelper.decodeString(""), AgreementDialog.this.getContext().getString(Strings.leadingLinkTitle)).withString(StringHelper.decodeString(""), AppConfig.getInstance().getLeadingLinkUrl()).navigation();
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(ContextCompat.getColor(getContext(), Colors.linkText));
                }
            }, 130, 136, 33);

            return spannableString;
        }

        public static final void onAgreeClick(AgreementDialog agreementDialog, View view) {
            // The dialog is dismissed before the callback runs, so the callback can open another
            // screen or dialog without this one still showing.
            agreementDialog.dismiss();
            agreementDialog.onResult.invoke(Boolean.TRUE);
        }

        public static final void onDeclineClick(AgreementDialog agreementDialog, View view) {
            agreementDialog.dismiss();
            agreementDialog.onResult.invoke(Boolean.FALSE);
        }
    }
