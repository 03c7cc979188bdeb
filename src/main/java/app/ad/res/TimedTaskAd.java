/*
 * An AppHolder whose setup override performs no work when invoked.
 */
package app.ad.res;

import app.startup.app.AppHolder;

public final class TimedTaskAd extends AppHolder {
    @Override
    public void setup() {
    }
}
