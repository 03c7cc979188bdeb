package app.coin.sign.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import runtime.KotlinUnit;
import runtime.core.functions.ActionKeys;
import runtime.core.support.LambdaBase;

public final class SignRewardAction extends LambdaBase implements ActionKeys {
    public final CoinTaskFragment this$0;

    public SignRewardAction(CoinTaskFragment coinTaskFragment) {
        super(0);
        this.this$0 = coinTaskFragment;
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return KotlinUnit.INSTANCE;
    }

    public final void invokeVoid() {
        ImageView imageView = (ImageView) this.this$0.findView(DownloadNotifier.signIcon);
        if (imageView != null) {
            CoinTaskFragment coinTaskFragment = this.this$0;
            CoinTaskFragment.animateSignIcon(coinTaskFragment, imageView, (TextView) coinTaskFragment.findView(DownloadNotifier.signTitle), (ConstraintLayout) coinTaskFragment.findView(DownloadNotifier.signLayout));
        }
    }
}
