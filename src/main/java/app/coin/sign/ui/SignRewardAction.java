/*
 * Runs as a no-argument callback that looks up the sign icon, title and layout views in the held
 * fragment and starts the sign-icon animation on them.
 */
package app.coin.sign.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class SignRewardAction extends Lambda implements Function0 {
    public final SignTaskFragment fragment;

    public SignRewardAction(SignTaskFragment coinTaskFragment) {
        super(0);
        this.fragment = coinTaskFragment;
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
        // The views are looked up each time the action runs, not cached, so it uses whatever views
        // the fragment holds at that moment.
        ImageView imageView = (ImageView) this.fragment.findView(DownloadNotifier.signIcon);
        // Only the icon is null-checked. When it is missing nothing happens, but a missing title
        // or layout is still passed on as null.
        if (imageView != null) {
            SignTaskFragment coinTaskFragment = this.fragment;
            SignTaskFragment.animateSignIcon(coinTaskFragment, imageView, (TextView) coinTaskFragment.findView(DownloadNotifier.signTitle), (ConstraintLayout) coinTaskFragment.findView(DownloadNotifier.signLayout));
        }
    }
}
