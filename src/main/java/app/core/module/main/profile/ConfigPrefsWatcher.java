/*
 * Placeholder view model whose clear method does nothing.
 */
package app.core.module.main.profile;

import app.viewmodel.factory.BaseViewModel;

public final class ConfigPrefsWatcher extends BaseViewModel {

    public final void clear() {
    }
}
