/*
 * Drives the ads bridge module as React Native would. onHostResume makes the activity current,
 * showAdWithURL starts the portal for a result, and the context's onActivityResult hands results
 * to the bridge. The two callbacks only record their names in calls, so each test asserts which
 * one ran and how often. The cases are success once, failure on a non-OK result, nothing for
 * another request code, and nothing without a current activity.
 */
package com.cyrafen.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PelrerelAdsSDKBridgeTest {

  private static final String URL = "https://ads.example/portal?id=7";

  private final List<String> calls = new ArrayList<>();
  private final Callback success = args -> calls.add("success");
  private final Callback failure = args -> calls.add("failure");
  private ReactApplicationContext context;
  private MainApplication.PelrerelAdsSDKBridge bridge;
  private MainActivity activity;

  @Before
  public void createModule() {
    SoLoader.setInTestMode();
    context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    bridge = (MainApplication.PelrerelAdsSDKBridge)
        new MainApplication.PelrerelPackage().createNativeModules(context).get(0);
    // The context does not know this activity until onHostResume is called with it.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private void showAdInForeground() {
    context.onHostResume(activity);
    bridge.showAdWithURL(URL, success, failure);
  }

  @Test
  public void adStartsPortalForResultAndSucceedsOnce() {
    assertEquals("AdsPortal", bridge.getName());
    showAdInForeground();
    IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(101, started.requestCode);
    assertEquals(Uri.parse(URL), started.intent.getData());

    context.onActivityResult(activity, 101, Activity.RESULT_OK, null);
    assertEquals(Collections.singletonList("success"), calls);
    // A second result with the same code adds nothing, so the bridge answers once per shown ad.
    context.onActivityResult(activity, 101, Activity.RESULT_OK, null);
    assertEquals(Collections.singletonList("success"), calls);
  }

  @Test
  public void failedResultCallsFailure() {
    showAdInForeground();
    context.onActivityResult(activity, 101, Activity.RESULT_CANCELED, null);
    assertEquals(Collections.singletonList("failure"), calls);
  }

  @Test
  public void resultForAnotherRequestKeepsListener() {
    showAdInForeground();
    // Code 7 is not the bridge's 101, so it is ignored and the listener stays for the real result.
    context.onActivityResult(activity, 7, Activity.RESULT_OK, null);
    assertEquals(Collections.emptyList(), calls);
    context.onActivityResult(activity, 101, Activity.RESULT_OK, null);
    assertEquals(Collections.singletonList("success"), calls);
  }

  @Test
  public void withoutCurrentActivityNothingStartsOrCalls() {
    bridge.showAdWithURL(URL, success, failure);
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    // Checks the application too, so starting the portal through the application context would
    // also be caught.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    context.onActivityResult(activity, 101, Activity.RESULT_OK, null);
    assertEquals(Collections.emptyList(), calls);
  }
}
