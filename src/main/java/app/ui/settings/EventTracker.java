/*
 * Provides a view model whose track method takes no action when called.
 */
package app.ui.settings;

import app.viewmodel.factory.BaseViewModel;

public final class EventTracker extends BaseViewModel {

    public final void track() {
    }
}
