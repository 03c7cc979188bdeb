package org2.ActionKeys.ids;

/**
 * Called by LeblancMainActivity.onStart; nothing in the code tells what these set up or report,
 * so they do nothing.
 */
public final class BaseFragment {
    public static void init() {
    }

    public static void reportCrash() {
    }
}
