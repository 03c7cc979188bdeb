/*
 * An AppHolder whose setup step does nothing.
 */
package app.account.store;

import app.startup.app.AppHolder;

public final class ResettableChannel extends AppHolder {

    @Override
    public void setup() {
    }
}
