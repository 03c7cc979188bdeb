/*
 * ARouter provider contract: an int version, an install check by key, and an open call.
 */
package com.weldeza.bridge.external;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IExternalChannel extends IProvider {

    int getExternalVersion();

    boolean isInstalled(String key);

    void openExternal();
}
