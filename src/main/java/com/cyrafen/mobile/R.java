package com.cyrafen.mobile;

public final class R {

  private R() {}

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;
    public static int ic_launcher_foreground = 0x7f0e0001;
    public static int ic_launcher_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class layout {
    public static int launch_screen = 0x7f0c0033;

    private layout() {}
  }

  public static final class integer {
    public static int react_native_dev_server_port = 0x7f0a003b;

    private integer() {}
  }

  public static final class drawable {
    public static int background = 0x7f08007a;
    public static int logo = 0x7f0800b1;
    public static int node_modules_reactnativecalendars_src_calendar_img_next = 0x7f0800ed;
    public static int node_modules_reactnativecalendars_src_calendar_img_previous = 0x7f0800ee;
    public static int node_modules_reactnativecalendars_src_img_down = 0x7f0800ef;
    public static int node_modules_reactnativecalendars_src_img_up = 0x7f0800f0;
    public static int node_modules_reactnavigation_drawer_src_views_assets_toggledrawericon = 0x7f0800f1;
    public static int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f0800f2;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f0800f3;
    public static int rn_edit_text_material = 0x7f080103;
    public static int src_components_calendarselectionbutton_calendaredit = 0x7f080105;
    public static int src_components_checkbox_checkboxicon_checked = 0x7f080106;
    public static int src_components_checkbox_checkboxicon_unchecked = 0x7f080107;
    public static int src_components_drawernavbutton_hamburger = 0x7f080108;
    public static int src_components_drawernavmenu_calendar = 0x7f080109;
    public static int src_components_drawernavmenu_calendarrequest = 0x7f08010a;
    public static int src_components_drawernavmenu_clockin = 0x7f08010b;
    public static int src_components_drawernavmenu_externallink = 0x7f08010c;
    public static int src_components_drawernavmenu_forms = 0x7f08010d;
    public static int src_components_drawernavmenu_logout = 0x7f08010e;
    public static int src_components_drawernavmenu_mail = 0x7f08010f;
    public static int src_components_drawernavmenu_notesclock = 0x7f080110;
    public static int src_components_drawernavmenu_notesgive = 0x7f080111;
    public static int src_components_drawernavmenu_oncallschedule = 0x7f080112;
    public static int src_components_drawernavmenu_settingsgear = 0x7f080113;
    public static int src_components_drawernavmenu_shiftchangerequest = 0x7f080114;
    public static int src_components_drawernavmenu_sms = 0x7f080115;
    public static int src_components_drawernavmenu_stats = 0x7f080116;
    public static int src_components_drawernavmenu_submitforms = 0x7f080117;
    public static int src_components_drawernavmenu_switchorg = 0x7f080118;
    public static int src_components_drawernavmenu_users = 0x7f080119;
    public static int src_components_drawernavmenu_worktimesapprovals = 0x7f08011a;
    public static int src_components_icons_arrow_arrow = 0x7f08011b;
    public static int src_components_icons_caretup_caretup = 0x7f08011c;
    public static int src_components_icons_chevronleft_chevronleft = 0x7f08011d;
    public static int src_components_icons_chevronright_chevronright = 0x7f08011e;
    public static int src_components_icons_close_close = 0x7f08011f;
    public static int src_components_icons_doublearrow_doublearrow = 0x7f080120;
    public static int src_components_icons_hourglass_hourglass = 0x7f080121;
    public static int src_components_icons_minus_minus = 0x7f080122;
    public static int src_components_icons_plus_plus = 0x7f080123;
    public static int src_components_screens_customhoursscreen_customshift_edit = 0x7f080124;
    public static int src_components_screens_customhoursscreen_customshift_messages = 0x7f080125;
    public static int src_components_screens_loginscreen_logo = 0x7f080126;
    public static int src_components_screens_loginscreen_logotext = 0x7f080127;
    public static int src_components_screens_sendemailscreen_paperclip = 0x7f080128;
    public static int src_components_screens_shiftdetailsscreen_viewdaybutton_datecircle_slash = 0x7f080129;
    public static int src_components_screens_userprofilescreen_chatbubble = 0x7f08012a;
    public static int src_components_screens_userprofilescreen_email = 0x7f08012b;
    public static int src_components_textarea_quotetail = 0x7f08012c;
    public static int src_components_userselectionfilter_filter = 0x7f08012d;
    public static int src_components_userselectionfilter_magnifyingglass = 0x7f08012e;

    private drawable() {}
  }

  public static final class color {
    public static int darkBlue = 0x7f060040;
    public static int ic_launcher_background = 0x7f060072;

    private color() {}
  }

  public static final class string {
    public static int app_name = 0x7f11001d;
    public static int default_web_client_id = 0x7f110059;
    public static int description_SAMDM = 0x7f11005a;
    public static int gcm_defaultSenderId = 0x7f11006c;
    public static int google_api_key = 0x7f110070;
    public static int google_app_id = 0x7f110071;
    public static int google_crash_reporting_api_key = 0x7f110072;
    public static int google_storage_bucket = 0x7f110073;
    public static int project_id = 0x7f1100e5;
    public static int shift_admin_logo = 0x7f1100ed;
    public static int title_SAMDM = 0x7f1100fc;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f12000c;

    private style() {}
  }

  public static final class xml {
    public static int app_restrictions = 0x7f140000;

    private xml() {}
  }

  public static final class id {
    public static int imageView = 0x7f0900fd;

    private id() {}
  }
}
