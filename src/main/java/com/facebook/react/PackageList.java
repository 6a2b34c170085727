package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The packages that React Native's autolinking finds for this app: the core package and the splash
 * screen's, through which the JavaScript side hides the splash.
 */
public class PackageList {

  /**
   * The host argument is not kept, so no package here can depend on it.
   */
  public PackageList(ReactNativeHost reactNativeHost) {}

  public ArrayList<ReactPackage> getPackages() {
    // Returns a new list on every call, so a caller may add to it without changing what the next
    // call returns.
    return new ArrayList<>(Arrays.<ReactPackage>asList(
        new MainReactPackage(),
        new SplashScreenReactPackage()));
  }
}
