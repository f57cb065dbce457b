package com.calrolia.news;

public final class R {
  private R() {}

  public static final class drawable {
    public static int brand_logo = 2131165306;
    public static int node_modules_reactnativedropdownalert_assets_cancel = 2131165422;
    public static int node_modules_reactnativedropdownalert_assets_error = 2131165423;
    public static int node_modules_reactnativedropdownalert_assets_info = 2131165424;
    public static int node_modules_reactnativedropdownalert_assets_success = 2131165425;
    public static int node_modules_reactnativedropdownalert_assets_warn = 2131165426;
    public static int node_modules_reactnativemilitarycommon_src_images_icon_news_app = 2131165427;
    public static int node_modules_reactnativemilitarycommon_src_images_icon_pay_app = 2131165428;
    public static int node_modules_reactnativemilitarycommon_src_images_icon_transition_app = 2131165429;
    public static int node_modules_reactnativemilitarycommon_src_images_registration_hero = 2131165430;
    public static int node_modules_reactnativemilitarycommon_src_images_ringalt = 2131165431;
    public static int node_modules_reactnativeratings_dist_images_airbnbstar = 2131165432;
    public static int node_modules_reactnativeratings_dist_images_airbnbstarselected = 2131165433;
    public static int node_modules_reactnativeratings_dist_images_bell = 2131165434;
    public static int node_modules_reactnativeratings_dist_images_heart = 2131165435;
    public static int node_modules_reactnativeratings_dist_images_rocket = 2131165436;
    public static int node_modules_reactnativeratings_dist_images_star = 2131165437;
    public static int node_modules_reactnavigation_drawer_lib_module_views_assets_toggledrawericon = 2131165438;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131165439;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131165440;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131165441;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131165442;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131165443;
    public static int rn_edit_text_material = 2131165461;
    public static int splash_news = 2131165464;

    private drawable() {}
  }

  public static final class integer {
    public static int react_native_dev_server_port = 2131296323;

    private integer() {}
  }

  public static final class layout {
    public static int launch_screen = 2131427380;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131755053;
    public static int com_crashlytics_android_build_id = 2131755102;
    public static int default_web_client_id = 2131755130;
    public static int firebase_database_url = 2131755150;
    public static int gcm_defaultSenderId = 2131755156;
    public static int google_api_key = 2131755172;
    public static int google_app_id = 2131755173;
    public static int google_crash_reporting_api_key = 2131755174;
    public static int google_storage_bucket = 2131755175;
    public static int project_id = 2131755361;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131820557;
    public static int AppTheme_Launcher = 2131820558;

    private style() {}
  }
}
