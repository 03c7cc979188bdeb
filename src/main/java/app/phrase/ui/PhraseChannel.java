package app.phrase.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.phrase.IPhraseChannel;

/** The idiom quiz tab as the router hands it out (HomeActivity2's tab 2). */
@Route(path = "/phrase/IPhraseChannel")
public final class PhraseChannel implements IPhraseChannel {

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getFragment() {
        return new PhraseFragment();
    }
}
