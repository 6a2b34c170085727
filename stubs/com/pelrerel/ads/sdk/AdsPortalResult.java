// Stand-in for the Pelrerel ads SDK, which no registry serves: how the ads portal finished.
package com.pelrerel.ads.sdk;

public abstract class AdsPortalResult {

  public static final class Success extends AdsPortalResult {}

  public static final class Failure extends AdsPortalResult {}
}
