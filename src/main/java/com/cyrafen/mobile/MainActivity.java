package com.cyrafen.mobile;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;

import org.devio.rn.splashscreen.SplashScreen;

/**
 * Activity that hosts the React root view and keeps its window contents out of screenshots and the
 * app-switcher preview.
 */
public class MainActivity extends ReactActivity {

  /**
   * A handle to the placeholder view which will be shown when the user leaves the app's view 
   * so that the screen isn't exposed in the app switchover screen capture. Important to hide
   * sensitive information.
   */
  private View secureView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The splash screen is shown before super.onCreate so it covers the window while the React
    // content is still loading.
    SplashScreen.show(this);
    super.onCreate(savedInstanceState);
    // Everytime activity is invoked it will ensure screenshots are blocked to secure sensitive information.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);

    // Overlay the secured view on the content and hide it.
    secureView = getLayoutInflater().inflate(R.layout.launch_screen, null);
    // Added after the React content view, so this full-screen placeholder sits on top of it when
    // visible.
    addContentView(secureView, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT));
    // Hidden at start so it does not cover the UI while the activity is in the foreground.
    secureView.setVisibility(View.GONE);
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    // Must match the name the JavaScript side registers, or no component is rendered.
    return "CyraFen";
  }

  /**
   * Returns the instance of the [ReactActivityDelegate]. Here we use a util class [ DefaultReactActivityDelegate] which allows you to easily enable Fabric and Concurrent React
   * with two boolean flags.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new DefaultReactActivityDelegate(
        this,
        getMainComponentName(),
        // If you opted-in for the New Architecture, we enable the Fabric Renderer.
        DefaultNewArchitectureEntryPoint.getFabricEnabled(), // fabricEnabled
        // If you opted-in for the New Architecture, we enable Concurrent React.
        DefaultNewArchitectureEntryPoint.getConcurrentReactEnabled() // concurrentRootEnabled
        );
  }

  /**
   * Do not capture screen when app is put in background.
   */
  @Override
  protected void onPause() {
    super.onPause();
    // The null check covers a pause that comes before onCreate has assigned the view.
    if (secureView != null) {
      // Shown on pause so the app-switcher snapshot shows the placeholder instead of app content.
      secureView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Show the app when it is in the foreground.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (secureView != null) {
      secureView.setVisibility(View.GONE);
    }
  }
}
