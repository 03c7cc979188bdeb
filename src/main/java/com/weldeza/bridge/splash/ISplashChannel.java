/*
 * Five argument-free boolean queries that other modules read through ARouter.
 */
package com.weldeza.bridge.splash;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Splash and start-up state.
 */
public interface ISplashChannel extends IProvider {

    boolean isEnabled();

    boolean isBlocked();

    boolean isHidden();

    boolean isReady();

    boolean isSecure();
}
