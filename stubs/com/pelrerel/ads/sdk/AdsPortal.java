// Stand-in for the Pelrerel ads SDK, which no registry serves. Ad services are not rebuilt: the
// portal is the ad's URL, opened by whatever activity views it.
package com.pelrerel.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AdsPortal {

  private final String url;

  private AdsPortal(String url) {
    this.url = url;
  }

  public static AdsPortal fromUrl(String url) {
    return new AdsPortal(url);
  }

  /** Makes the intent that starts the portal and reads the result it finishes with. */
  public static class Contract {

    public Intent createIntent(Context context, AdsPortal portal) {
      return new Intent(Intent.ACTION_VIEW, Uri.parse(portal.url));
    }

    public AdsPortalResult parseResult(int resultCode, Intent data) {
      return resultCode == Activity.RESULT_OK
          ? new AdsPortalResult.Success()
          : new AdsPortalResult.Failure();
    }
  }
}
