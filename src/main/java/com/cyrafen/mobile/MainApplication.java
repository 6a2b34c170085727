/*
 * Sets up the React Native host for the app and gives React Native's networking a
 * certificate-pinned OkHttp client. It also registers a native module named "AdsPortal" that opens
 * an ad portal activity. A JavaScript call to showAdWithURL registers a one-shot activity
 * listener, then starts the portal with a fixed request code. When the result comes back, the
 * listener parses it, calls the success or failure callback, and unregisters itself.
 */
package com.cyrafen.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

import com.pelrerel.ads.sdk.AdsPortal;
import com.pelrerel.ads.sdk.AdsPortalResult;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.flipper.ReactNativeFlipper;
import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.soloader.SoLoader;
import com.wix.interactable.Interactable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public class MainApplication extends Application implements ReactApplication {

  /**
   * The host turns developer support off and uses the autolinked packages plus two added by hand.
   * It loads the "index" JS entry module and runs the old architecture with Hermes.
   */
  private final ReactNativeHost mReactNativeHost =
      new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = new PackageList(this).getPackages();
          // Packages that cannot be autolinked yet are added manually here.
          packages.add(new Interactable());
          // This package is what exposes the "AdsPortal" module to JavaScript. Without it, the
          // module is absent from the native module registry.
          packages.add(new PelrerelPackage());
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }

        @Override
        protected boolean isNewArchEnabled() {
          return false;
        }

        @Override
        protected Boolean isHermesEnabled() {
          return true;
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // SoLoader must be ready before the React instance manager, fetched on the next line, loads
    // native libraries.
    SoLoader.init(this, false);
    ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
    
    // Set the factory for the okhttpclient. Used to create network client with ssl pinning help
    // The factory is set in onCreate, before any network request, so every client React Native
    // creates gets the pinner.
    OkHttpClientProvider.setOkHttpClientFactory(new SSLPinningFactory());
  }
  
  /**
   * This is required for react native that use okhttp for HTTP networking. The 
   * default client builder gets a CertificatePinner that makes sure
   * it can't communicate with servers that do not use the fingerprint hash defined
   * here.
   */
  public static class SSLPinningFactory implements OkHttpClientFactory {
    @Override
    public OkHttpClient createNewNetworkModuleClient() {
      // Each add pairs a hostname with a sha256 public-key pin. OkHttp accepts a connection to
      // that host only if some certificate in the chain matches one of its pins. Hosts with no
      // pins are not checked.
      CertificatePinner certificatePinner = new CertificatePinner.Builder()
        .add("www.rosterapp.example", "sha256/Wec45nQiFwKvHtuHxSAMGkt19k+uPSw9JlEkxhvYPHk=")
        .add("www.rosterapp.example", "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=")
        .build();

      // Starting from React Native's own client builder keeps its default settings and only adds
      // the pinner.
      return OkHttpClientProvider.createClientBuilder()
        .certificatePinner(certificatePinner)
        .build();
    }
  }
  
  /**
   * Singular package for the Pelrerel pieces of code
   */
  public static class PelrerelPackage implements ReactPackage {
      public PelrerelPackage() {}
  
      @Override
      public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> nativeModules = new ArrayList<>();
  
        // Each call builds one fresh bridge module bound to the given React context.
        nativeModules.add(new PelrerelAdsSDKBridge(reactContext));

        return nativeModules;
      }
  
      @Override
      public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The package supplies no native UI components.
        return Collections.emptyList();
      }
  }

  /**
   * The Pelrerel Ads SDK bridge module
   */
  public static class PelrerelAdsSDKBridge extends ReactContextBaseJavaModule {
    private static final String NAME = "AdsPortal";
    /**
     * The request code tags the portal's result so the listener can ignore results from other
     * activities.
     */
    private static final int ADS_PORTAL_REQUEST_CODE = 101;
    private final ReactApplicationContext reactContext;
    /**
     * The same contract both builds the launch intent and parses the returned result code and
     * intent.
     */
    private final AdsPortal.Contract adsPortalContract;

    public PelrerelAdsSDKBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.adsPortalContract = new AdsPortal.Contract();
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void showAdWithURL(String url, Callback successCallback, Callback failureCallback) {
      // Each call creates its own listener, which stays registered until a result with the portal
      // request code arrives.
      BaseActivityEventListener eventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
          if (requestCode == ADS_PORTAL_REQUEST_CODE) {
              AdsPortalResult result = adsPortalContract.parseResult(resultCode, data);

              // A result that is neither Success nor Failure fires neither callback, but the
              // listener is still removed.
              if (result instanceof AdsPortalResult.Success) {
                  successCallback.invoke();
              } else if (result instanceof AdsPortalResult.Failure) {
                  failureCallback.invoke();
              }

              // Unregistering after the first matching result stops a later result from invoking
              // these callbacks again.
              reactContext.removeActivityEventListener(this);
          }
        }
      };

      Activity activity = getCurrentActivity();

      // When there is no current activity, or it is not a ComponentActivity, nothing is launched
      // and neither callback is called.
      if (activity instanceof ComponentActivity) {
        reactContext.addActivityEventListener(eventListener);

        // The listener is added before the launch so the result cannot arrive before it is
        // observed. The null argument passes no launch options.
        ActivityCompat.startActivityForResult(
          activity,
          adsPortalContract.createIntent(activity, AdsPortal.fromUrl(url)),
          ADS_PORTAL_REQUEST_CODE,
          null
        );
      }
    }
  }
}
