/*
 * Stand-in for the Baidu map SDK's initializer (no registry serves the SDK, and no map is drawn
 * here): it takes the application context it is given and keeps nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context appContext) {
    }
}
