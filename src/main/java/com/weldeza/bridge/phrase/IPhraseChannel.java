/*
 * Lets other modules get the idiom quiz tab's Fragment through ARouter.
 */
package com.weldeza.bridge.phrase;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The idiom quiz tab.
 */
public interface IPhraseChannel extends IProvider {

    Fragment getFragment();
}
