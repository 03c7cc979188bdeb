/*
 * ARouter service registered at the given path that provides the make-money feature: init does
 * nothing, and every getFragment call returns a new SignTaskFragment.
 */
package app.ui.res.channel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.makemoney.IMakeMoneyChannel;

import app.ui.res.SignTaskFragment;

@Route(path = "/makemoney/IMakeMoneyChannel")
public final class MakeMoneyChannel implements IMakeMoneyChannel {
    @Override
    public void init(Context context) {
    }
    
    @Override
    public Fragment getFragment() {
        return new SignTaskFragment();
    }
}
