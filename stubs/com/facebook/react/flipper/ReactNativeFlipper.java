// Stand-in for com.facebook.react:flipper-integration, which no registry serves. Flipper is a
// desktop debugger, a host program that is not rebuilt here: initializing it does nothing.
package com.facebook.react.flipper;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {

  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {}
}
