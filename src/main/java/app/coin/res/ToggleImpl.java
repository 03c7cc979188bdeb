/*
 * An AppHolder whose setup hook is empty, so starting up through it does nothing.
 */
package app.coin.res;

import app.startup.app.AppHolder;

public final class ToggleImpl extends AppHolder {

    @Override
    public void setup() {
    }
}
