/*
 * Starts MainActivity on Robolectric before each test and checks what launching and backgrounding
 * it leave on screen. The first test looks at the splash dialog, the FLAG_SECURE flag on the
 * activity window and the overlay. The second pauses and resumes through the same controller and
 * expects the overlay to show only while paused. The splash content and the overlay must both
 * carry the dark blue color drawable.
 */
package com.cyrafen.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {

  private ActivityController<MainActivity> controller;

  @Before
  public void startActivity() {
    // SoLoader can't read the native library directory on the JVM.
    SoLoader.setInTestMode();
    // setup() takes the activity through create, start and resume, so each test begins with it in
    // the foreground and pause() is a real transition.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
  }

  /** The overlay MainActivity adds last to the content, over the React root view. */
  static View overlay(MainActivity activity) {
    ViewGroup content = activity.findViewById(android.R.id.content);
    // Relies on the overlay being the last child; empty content gives index -1 and so null.
    return content.getChildAt(content.getChildCount() - 1);
  }

  private static void assertLaunchScreen(View view) {
    // Fails with a ClassCastException, not an assertion, if the background is any drawable other
    // than a ColorDrawable.
    assertEquals(view.getContext().getColor(R.color.darkBlue),
        ((ColorDrawable) view.getBackground()).getColor());
  }

  @Test
  public void launchShowsSplashSecuresWindowAndHidesOverlay() {
    MainActivity activity = controller.get();
    Dialog splash = ShadowDialog.getLatestDialog();
    assertNotNull(splash);
    assertTrue(splash.isShowing());
    assertLaunchScreen(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0));

    assertTrue((activity.getWindow().getAttributes().flags
        & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    View overlay = overlay(activity);
    assertLaunchScreen(overlay);
    assertEquals(View.GONE, overlay.getVisibility());
  }

  @Test
  public void overlayCoversContentOnlyWhileInBackground() {
    View overlay = overlay(controller.get());
    controller.pause();
    assertEquals(View.VISIBLE, overlay.getVisibility());
    controller.resume();
    assertEquals(View.GONE, overlay.getVisibility());
  }
}
