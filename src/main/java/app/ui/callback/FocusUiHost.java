/*
 * Callback contract letting a UI host receive a cache key and focus state.
 */
package app.ui.callback;

import app.cache.flags.CacheKey;

/**
 * @ClassName FocusUiHost
 */
public interface FocusUiHost {

    void setUi(CacheKey ui);

    void setFocus(boolean focus);
}
