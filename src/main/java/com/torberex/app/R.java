package com.torberex.app;

public final class R {

  private R() {}

  public static final class drawable {
    public static int ic_launcher_background = 2131231305;
    public static int ic_launcher_foreground = 2131231306;

    private drawable() {}
  }

  public static final class id {

    private id() {}

    public static int mainActivity = 2131362947;
    public static int input_endpoint = 2131362564;
    public static int input_source = 2131362579;
    public static int nav_host = 2131363035;
    public static int tv_title = 2131363880;
    public static int nav_main = 2131363038;
  }

  public static final class mipmap {

    private mipmap() {}

    public static int ic_launcher = 2131755008;
    public static int ic_launcher_round = 2131755009;
  }

  public static final class navigation {

    private navigation() {}

    public static int nav_main = 2131820553;
  }

  public static final class raw {

    private raw() {}

    public static int third_party_license_metadata = 2131951624;
    public static int third_party_licenses = 2131951625;
  }

  public static final class string {

    private string() {}

    public static int google_app_id = 2132017345;
    public static int gcm_defaultSenderId = 2132017342;
    public static int default_web_client_id = 2132017319;
    public static int google_api_key = 2132017344;
    public static int firebase_database_url = 2132017341;
    public static int google_crash_reporting_api_key = 2132017346;
    public static int google_storage_bucket = 2132017347;
    public static int project_id = 2132017540;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017268;
    public static int debug_local_address_guide = 2132017316;
    public static int store_name = 2132017553;
    public static int app_name = 2132017181;
  }

  public static final class style {

    private style() {}

    public static int Transparent = 2132083606;
    public static int Transparent_ActionBar = 2132083607;
  }

  public static final class xml {

    private xml() {}

    public static int network_security_config = 2132213765;
    public static int provider_paths = 2132213766;
  }

  public static final class layout {
    public static int activity_main = 2131558428;
    public static int layout_debug_arcade_card = 2131558741;
    public static int layout_debug_endpoint = 2131558742;

    private layout() {}
  }
}
