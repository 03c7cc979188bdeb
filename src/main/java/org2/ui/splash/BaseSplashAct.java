package org2.ui.splash;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A task row's action button (ItemHolder's buttons). */
public class BaseSplashAct extends AppCompatTextView {
    public BaseSplashAct(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
