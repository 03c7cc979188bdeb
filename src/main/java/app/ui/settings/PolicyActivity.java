/*
 * Shows a screen with the app version, a back button and two link texts for terms and privacy.
 * onCreate sets the layout and then reaches every view through findCachedView, which remembers
 * each lookup in viewCache. Each link text gets its first four characters underlined and a click
 * listener. Those listeners call static handlers that open another screen through ARouter, passing
 * a title from resources. The back handler closes the activity.
 */
package app.ui.settings;

import android.text.method.LinkMovementMethod;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedHashMap;
import java.util.Map;

import app.autostart.StringHelper;
import app.secure.SecureActivity;
import app.tabs.LayoutIds;
import app.tabs.MenuIds;
import app.tabs.ViewIds;

import app.device.AppInfo;

public class PolicyActivity extends SecureActivity {

    /**
     * Maps view ids to views already found, in insertion order; only findCachedView adds entries.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, since lookups against an empty
        // content view return null and nothing is cached for them.
        setContentView(LayoutIds.policyPage);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Hides only the title text; the bar itself stays if the theme supplies one.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        android.widget.TextView versionText = (android.widget.TextView) findCachedView(ViewIds.versionText);
        versionText.setText(AppInfo.getVersionName2());

        android.widget.ImageView backButton = (android.widget.ImageView) findCachedView(ViewIds.backButton);
        backButton.setOnClickListener(v -> onBackClick(this, v));

        // Underline the first four characters of each link text
        android.text.SpannableString spannable = new android.text.SpannableString(
                ((android.widget.TextView) findCachedView(ViewIds.termsText)).getText().toString()
        );
        // Spans characters 0 to 3, so setSpan throws if the text is shorter than four characters.
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the underline.
        spannable.setSpan(new android.text.style.UnderlineSpan(), 0, 4, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((android.widget.TextView) findCachedView(ViewIds.termsText)).setText(spannable);
        ((android.widget.TextView) findCachedView(ViewIds.termsText)).setMovementMethod(LinkMovementMethod.getInstance());
        ((android.widget.TextView) findCachedView(ViewIds.termsText)).setOnClickListener(v -> onTermsClick(this, v));

        android.text.SpannableString spannable2 = new android.text.SpannableString(
                ((android.widget.TextView) findCachedView(ViewIds.privacyText)).getText().toString()
        );
        spannable2.setSpan(new android.text.style.UnderlineSpan(), 0, 4, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((android.widget.TextView) findCachedView(ViewIds.privacyText)).setText(spannable2);
        ((android.widget.TextView) findCachedView(ViewIds.privacyText)).setMovementMethod(LinkMovementMethod.getInstance());
        ((android.widget.TextView) findCachedView(ViewIds.privacyText)).setOnClickListener(v -> onPrivacyClick(this, v));
    }

    /**
     * Returns the cached view for viewId, or falls back to findViewById. A null result is not
     * stored, so a missing view is looked up again on the next call.
     */
    public View findCachedView(int viewId) {
        View cached = viewCache.get(viewId);
        if (cached == null) {
            cached = this.findViewById(viewId);
            if (cached != null) {
                viewCache.put(viewId, cached);
            }
        }
        return cached;
    }

    public static final void onBackClick(PolicyActivity activity, android.view.View v) {
        activity.finish();
    }

    /**
     * Builds an ARouter request from decoded strings, adds the terms title from resources and a
     * second decoded extra, then navigates; the clicked view is not used.
     */
    public static final void onTermsClick(PolicyActivity activity, android.view.View v) {
        ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .withString(StringHelper.decodeString(""), activity.getString(MenuIds.termsTitle))
                .withString(StringHelper.decodeString(""), StringHelper.decodeString(""))
                .navigation();
    }

    /**
     * Follows the same route pattern as onTermsClick, but with the privacy title resource.
     */
    public static final void onPrivacyClick(PolicyActivity activity, android.view.View v) {
        ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .withString(StringHelper.decodeString(""), activity.getString(MenuIds.privacyTitle))
                .withString(StringHelper.decodeString(""), StringHelper.decodeString(""))
                .navigation();
    }
}
