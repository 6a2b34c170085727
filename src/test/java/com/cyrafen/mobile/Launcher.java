package com.cyrafen.mobile;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;

import com.facebook.soloader.SoLoader;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app on Robolectric, the Android host, as a launcher would, sends it to the background
 * and back, and prints and draws what it shows. README's start command runs it; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

  /**
   * Marked as a test only so the Robolectric runner starts the app. It asserts nothing and fails
   * only if an exception is thrown.
   */
  @Test
  public void launch() throws IOException {
    // SoLoader can't read the native library directory on the JVM.
    SoLoader.setInTestMode();
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    // The latest dialog is taken as the splash because the activity setup shows it.
    Dialog splash = ShadowDialog.getLatestDialog();
    System.out.println("splash dialog showing: " + (splash != null && splash.isShowing()));
    System.out.println("FLAG_SECURE on the window: " + ((activity.getWindow().getAttributes().flags
        & WindowManager.LayoutParams.FLAG_SECURE) != 0));
    View overlay = MainActivityTest.overlay(activity);
    System.out.println("overlay after start: " + visibility(overlay));
    draw(splash.getWindow().getDecorView(), "target/splash.png");

    // Pausing is what brings the overlay up, so the second picture shows the overlay and not the
    // app.
    controller.pause();
    System.out.println("overlay after pause: " + visibility(overlay));
    draw(activity.getWindow().getDecorView(), "target/paused.png");
    controller.resume();
    System.out.println("overlay after resume: " + visibility(overlay));
  }

  private static String visibility(View view) {
    return view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
  }

  private static void draw(View view, String path) throws IOException {
    // Lays out the window again, as the next frame would, with what has just been shown or hidden.
    view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
    view.layout(0, 0, view.getWidth(), view.getHeight());
    // createBitmap throws if the view has not been laid out to a width and height above zero.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(path)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("wrote " + path);
  }
}
