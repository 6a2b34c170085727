package com.pelrerel.ads.sdk;

/** Helper class for accessing resources. */
public final class R {

  private R() {}

  public static final class id {
    public static int button_container = 0x7f090074;
    public static int button_pass = 0x7f090075;
    public static int webview = 0x7f090220;

    private id() {}
  }

  public static final class layout {
    public static int activity_pelrerel_ads_portal = 0x7f0c001c;

    private layout() {}
  }

  public static final class anim {
    public static int animation_none = 0x7f01000c;
    public static int slide_in_bottom = 0x7f010048;
    public static int slide_out_bottom = 0x7f010049;

    private anim() {}
  }

  public static final class color {
    public static int colorOnPrimary = 0x7f060031;
    public static int colorPrimary = 0x7f060032;
    public static int colorSurfacePrimary = 0x7f060034;

    private color() {}
  }

  public static final class style {
    public static int ActivityAnimation = 0x7f120000;
    public static int PelrerelAdsTheme = 0x7f120124;

    private style() {}
  }
}
