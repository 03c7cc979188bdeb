/*
 * An AppHolder subclass whose setup hook is left empty.
 */
package app.tabs;

import app.startup.app.AppHolder;

public final class ActivityHelper extends AppHolder {

    @Override
    public void setup() {
    }
}
