package com.torberex.presentation.common;

public final class R {
  private R() {}

  public static final class id {
    public static int arrow = 2131362038;

    public static int bottom_nav = 2131362072;

    public static int btn_close = 2131362101;

    public static int btn_complete = 2131362103;

    public static int btn_home = 2131362126;

    public static int btn_notification = 2131362139;

    public static int btn_play = 2131362144;

    public static int button = 2131362183;

    public static int container = 2131362252;

    public static int content = 2131362254;

    public static int crowd_request_background = 2131362267;

    public static int cv_empty_reason = 2131362278;

    public static int divider = 2131362349;

    public static int end = 2131362398;

    public static int fp_load = 2131362444;

    public static int home = 2131362518;

    public static int home_container = 2131362520;

    public static int iv_add_language = 2131362589;

    public static int iv_arrow = 2131362592;

    public static int iv_certification = 2131362602;

    public static int iv_character = 2131362603;

    public static int iv_empty = 2131362622;

    public static int iv_icon = 2131362630;

    public static int iv_network_error = 2131362651;

    public static int iv_other_ai = 2131362655;

    public static int language_divider = 2131362708;

    public static int layout_add_language = 2131362734;

    public static int layout_dst_language = 2131362791;

    public static int layout_language_level = 2131362820;

    public static int layout_src_language = 2131362885;

    public static int listview = 2131362934;

    public static int nav_home = 2131363034;

    public static int navi_arcade = 2131363052;

    public static int navi_main = 2131363053;

    public static int navi_my_page = 2131363054;

    public static int navi_proofread = 2131363055;

    public static int other_ai_background = 2131363104;

    public static int overlayView = 2131363108;

    public static int rv_items = 2131363291;

    public static int start = 2131363403;

    public static int tooltip_card = 2131363483;

    public static int tv_add_language_guide = 2131363508;

    public static int tv_crowd_request = 2131363569;

    public static int tv_crowd_request_subtitle = 2131363570;

    public static int tv_description_1 = 2131363591;

    public static int tv_description_2 = 2131363592;

    public static int tv_empty = 2131363613;

    public static int tv_empty_reason_subtitle = 2131363616;

    public static int tv_empty_reason_title = 2131363617;

    public static int tv_empty_subtitle = 2131363618;

    public static int tv_empty_title = 2131363619;

    public static int tv_language_level = 2131363688;

    public static int tv_language_origin = 2131363690;

    public static int tv_load_error = 2131363698;

    public static int tv_load_error_refresh = 2131363699;

    public static int tv_notification = 2131363734;

    public static int tv_other_ai = 2131363743;

    public static int tv_point = 2131363756;

    public static int tv_reason = 2131363797;

    public static int tv_retry = 2131363829;

    public static int tv_text = 2131363875;

    public static int tv_timer = 2131363879;

    public static int tv_title = 2131363880;

    public static int wrapper = 2131363974;

    // Not in the first commit's R; LayoutAiPlusRequestBinding reads it (ids 0x7f0a0f00.. are new).
    public static int ai_plus_background = 2131365632;

    public static int iv_ai_plus = 2131365633;

    public static int tv_ai_plus = 2131365634;

    private id() {}
  }

  public static final class drawable {
    public static int icn_24_close_n = 2131233545;

    public static int ic_nav_arcade = 2131231339;

    public static int ic_nav_my_page = 2131231340;

    public static int ic_nav_participate = 2131231341;

    public static int ic_nav_proofread = 2131231342;

    public static int ic_nav_translate = 2131231343;

    private drawable() {}
  }

  public static final class layout {
    public static int dialog_simple_selector = 2131558486;

    public static int dialog_text_selection = 2131558487;

    public static int dialog_time_range_picker = 2131558488;

    public static int fragment_home = 2131558526;

    public static int holder_commom_footer = 2131558621;

    public static int holder_select_point = 2131558674;

    public static int holder_simple_radio_selector = 2131558678;

    public static int holder_simple_selector = 2131558679;

    public static int holder_text_item = 2131558680;

    public static int layout_audio_player = 2131558728;

    public static int layout_crowd_request = 2131558740;

    public static int layout_empty = 2131558745;

    public static int layout_empty_card = 2131558746;

    public static int layout_language = 2131558753;

    public static int layout_language_pair = 2131558754;

    public static int layout_network_error = 2131558759;

    public static int layout_other_mt_request = 2131558760;

    public static int layout_tooltip = 2131558795;

    public static int layout_tooltip_overlay = 2131558796;

    public static int layout_using_language_empty = 2131558804;

    public static int layout_using_language_tag = 2131558806;

    public static int view_plus = 2131558907;

    // Not in the first commit's R; LayoutAiPlusRequestBinding inflates it.
    public static int layout_ai_plus_request = 2131562240;

    private layout() {}
  }

  public static final class navigation {
    public static int nav_home = 2131820550;

    private navigation() {}
  }

  public static final class menu {
    public static int home_bottom_menu = 2131689478;

    private menu() {}
  }

  public static final class string {
    public static int alert_sign_up_with_event_push = 2132020224;

    public static int alert_sign_up_without_event_push = 2132020225;

    public static int dot = 2132017323;

    public static int err_common_unknown = 2132020226;

    private string() {}
  }
}
