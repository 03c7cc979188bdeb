/*
 * Shows a web page with a back button, a title text and a progress bar. onCreate reads the address
 * and title from the launching intent, sets the title, and, only when an address is present,
 * configures the WebView through setupWebView and loads the page. The clients keep the progress
 * bar in step with loading, cancel pages with certificate errors, and answer script alert, confirm
 * and prompt calls with native dialogs or an immediate cancel. View lookups go through
 * findCachedView, and onDestroy stops and destroys the WebView.
 */
package app.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import app.autostart.StringHelper;
import app.secure.SecureActivity;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;
import app.tabs.MenuIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebActivity
 * @Description: 网页 Activity
 */
@Route(path = "/wp_web/WebActivity")
public final class WebActivity extends SecureActivity {

    /**
     * Maps layout ids to views already found; only findCachedView fills it, and only with non-null
     * results.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    /**
     * Address of the page to load; onCreate turns a missing extra into an empty string, so it is
     * never null and empty means nothing is loaded.
     */
    public String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.WEB_ACTIVITY);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false); // 不显示字体
        }
        // The back button forwards to onBackClick, so tapping it acts like the system back key.
        ImageView iv_back = (ImageView) findCachedView(ViewIds.BACK_BUTTON);
        if (iv_back != null){
            iv_back.setOnClickListener(v-> onBackClick(this,v));
        }

        // A missing intent and a missing extra both give null here, which the next line turns into
        // an empty address.
        String url =  getIntent()!=null? getIntent().getStringExtra(StringHelper.decodeString("")) : null;
        this.url =  url == null?"":url;
        String title =  getIntent()!=null? getIntent().getStringExtra(StringHelper.decodeString("")) : null;

        TextView titleTextView = (TextView) findCachedView(ViewIds.TITLE_TEXT);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
        // setupWebView runs before loadUrl so the settings and clients are in place for the first
        // page's callbacks.
        if(this.url.length()>0){
            setupWebView();
            WebView webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
            webView.loadUrl(this.url);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped and destroyed before the superclass teardown, while the activity
        // still exists.
        WebView webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * checkNotNull throws a NullPointerException for a null activity; otherwise this is the same
     * as pressing back.
     */
    public static final void onBackClick(WebActivity webActivity, View it) {
        Intrinsics.checkNotNull(webActivity, StringHelper.decodeString(""));
        webActivity.onBackPressed();
    }

    /**
     * Needs setContentView to have run, since every WebView and ProgressBar reference comes from
     * findCachedView over the inflated layout; JavaScript is enabled so page scripts can run,
     * including the alert, confirm and prompt calls the chrome client below answers.
     */
    public final void setupWebView() {
        WebSettings webSettings = ((WebView) findCachedView(ViewIds.WEB_VIEW)).getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, StringHelper.decodeString(""));
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        ((WebView) findCachedView(ViewIds.WEB_VIEW)).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        ((WebView) findCachedView(ViewIds.WEB_VIEW)).setOnCreateContextMenuListener(this);
        ((WebView) findCachedView(ViewIds.WEB_VIEW)).setWebViewClient(new WebViewClient() {
            // Hides the progress bar when a page is done; onPageStarted shows it again for the
            // next navigation.
            @Override
            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNull(view, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(url, StringHelper.decodeString(""));
                ((ProgressBar) findCachedView(ViewIds.PROGRESS_BAR)).setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Intrinsics.checkNotNull(view, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(url, StringHelper.decodeString(""));
                ((ProgressBar) findCachedView(ViewIds.PROGRESS_BAR)).setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Intrinsics.checkNotNull(view, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(handler, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(error, StringHelper.decodeString(""));
                // Cancelling the handler stops loading a page whose certificate failed validation.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkNotNull(view, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(url, StringHelper.decodeString(""));
                // Loads the new address in this same WebView unless it equals the decoded
                // comparison string; the false return also lets the WebView continue the
                // navigation itself.
                if (!Intrinsics.areEqual(url, StringHelper.decodeString(""))) {
                    ((WebView) findCachedView(ViewIds.WEB_VIEW)).loadUrl(url);
                }
                return false;
            }
        });
        ((WebView) findCachedView(ViewIds.WEB_VIEW)).setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Intrinsics.checkNotNull(view, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(url, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(message, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(result, StringHelper.decodeString(""));
                // The dialog cannot be cancelled, so OK is the only way out; it calls
                // confirmAlert, releasing the page's waiting alert call, and the true return tells
                // the WebView the app resolves the result itself.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this).setTitle(MenuIds.DIALOG_TITLE).setMessage(message).setPositiveButton(android.R.string.ok, (dialog, which) -> WebActivity.confirmAlert(result, dialog, which)).setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Intrinsics.checkNotNull(view, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(url, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(message, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(result, StringHelper.decodeString(""));
                // OK resolves the page's confirm call as true through confirmJs and Cancel as
                // false through cancelJs; with cancelling disabled, one of the two always runs.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this).setTitle(MenuIds.DIALOG_TITLE).setMessage(message).setPositiveButton(android.R.string.ok, (dialog, which) -> WebActivity.confirmJs(result, dialog, which)).setNegativeButton(android.R.string.cancel, (dialog, which) -> WebActivity.cancelJs(result, dialog, which)).setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Intrinsics.checkNotNull(view, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(url, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(message, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(defaultValue, StringHelper.decodeString(""));
                Intrinsics.checkNotNull(result, StringHelper.decodeString(""));
                // No dialog is shown: the result is cancelled at once, so the page's prompt call
                // gets null, and returning true keeps the WebView from showing its default prompt.
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Intrinsics.checkNotNull(view, StringHelper.decodeString(""));
                ((ProgressBar) findCachedView(ViewIds.PROGRESS_BAR)).setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    /**
     * Resolves a pending script confirm as refused; the dialog and button arguments only fit the
     * click listener shape.
     */
    public static final void cancelJs(JsResult result, DialogInterface dialog, int which) {
        Intrinsics.checkNotNull(result, StringHelper.decodeString(""));
        result.cancel();
    }

    public static final void confirmJs(JsResult result, DialogInterface dialog, int which) {
        Intrinsics.checkNotNull(result, StringHelper.decodeString(""));
        result.confirm();
    }

    /**
     * Releases a pending script alert after OK; the page's script waits until its result is
     * resolved.
     */
    public static final void confirmAlert(JsResult result, DialogInterface dialog, int which) {
        Intrinsics.checkNotNull(result, StringHelper.decodeString(""));
        result.confirm();
    }

    /**
     * Checks viewCache first and falls back to findViewById, storing only found views; e.g. the
     * first WEB_VIEW lookup searches the layout and later ones return the stored view, while an id
     * missing from the layout returns null and is searched again on every call.
     */
    public View findCachedView(int viewid){
        View view = viewCache.get(viewid);
        if (view == null){
            view = this.findViewById(viewid);
                if (view != null){
                viewCache.put(viewid,view);

            }else {
                view = null;
            }
        }
        return view;
    }
}
