package com.torberex.presentation.event;

public final class R {
  private R() {
  }

  public static final class id {
    public static int action_eventDetail_to_eventPlay = 2131361896;

    public static int action_eventHome_to_eventList = 2131361897;

    public static int action_eventList_to_eventDetail = 2131361898;

    public static int btn_control = 2131362105;

    public static int btn_join = 2131362128;

    public static int btn_navigate = 2131362135;

    public static int btn_record = 2131362148;

    public static int btn_rerecord = 2131362155;

    public static int btn_submit = 2131362166;

    public static int container = 2131362252;

    public static int cv_banner = 2131362274;

    public static int cv_guide = 2131362281;

    public static int cv_notice = 2131362287;

    public static int cv_obtained_point = 2131362288;

    public static int cv_participation = 2131362289;

    public static int eventDetail = 2131362413;

    public static int eventHome = 2131362414;

    public static int eventList = 2131362415;

    public static int eventPlay = 2131362416;

    public static int eventTransferGuideFragment = 2131362417;

    public static int event_info = 2131362418;

    public static int grp_record_done = 2131362494;

    public static int grp_recording = 2131362495;

    public static int iv_arrow = 2131362592;

    public static int iv_content_background = 2131362609;

    public static int iv_event = 2131362624;

    public static int iv_language = 2131362640;

    public static int iv_main_img = 2131362646;

    public static int iv_participate_warning = 2131362656;

    public static int iv_region = 2131362671;

    public static int iv_sub_img = 2131362686;

    public static int layout_content = 2131362767;

    public static int layout_content_footer = 2131362770;

    public static int layout_content_header = 2131362771;

    public static int layout_contents = 2131362778;

    public static int layout_controller = 2131362779;

    public static int layout_empty = 2131362795;

    public static int layout_error = 2131362796;

    public static int layout_event = 2131362799;

    public static int layout_footer_description = 2131362805;

    public static int layout_header = 2131362809;

    public static int layout_notice = 2131362837;

    public static int layout_obtained_point = 2131362838;

    public static int layout_participation = 2131362841;

    public static int layout_result = 2131362873;

    public static int menu_font_size_down = 2131362978;

    public static int menu_font_size_up = 2131362979;

    public static int nav_event = 2131363033;

    public static int nsv_event_detail = 2131363083;

    public static int pb_loading = 2131363133;

    public static int pb_record = 2131363136;

    public static int record_player = 2131363221;

    public static int rv_event = 2131363286;

    public static int rv_native_language = 2131363297;

    public static int scrollView = 2131363328;

    public static int toolbar = 2131363481;

    public static int tv_content = 2131363558;

    public static int tv_content_title = 2131363561;

    public static int tv_current_participate = 2131363572;

    public static int tv_date = 2131363574;

    public static int tv_day = 2131363580;

    public static int tv_encourage = 2131363620;

    public static int tv_error_description = 2131363621;

    public static int tv_error_title = 2131363623;

    public static int tv_fail_count = 2131363634;

    public static int tv_guide = 2131363645;

    public static int tv_label_fail = 2131363676;

    public static int tv_label_obtained_point = 2131363677;

    public static int tv_label_participation_count = 2131363678;

    public static int tv_label_pass = 2131363679;

    public static int tv_label_point = 2131363680;

    public static int tv_label_qc_waiting = 2131363681;

    public static int tv_language_name = 2131363689;

    public static int tv_media_length = 2131363708;

    public static int tv_notice_description = 2131363732;

    public static int tv_notice_title = 2131363733;

    public static int tv_obtained_point = 2131363736;

    public static int tv_participate_warning = 2131363749;

    public static int tv_participation_count = 2131363750;

    public static int tv_pass_count = 2131363752;

    public static int tv_point = 2131363756;

    public static int tv_qc_waiting_count = 2131363789;

    public static int tv_re_record_label = 2131363795;

    public static int tv_record_count = 2131363805;

    public static int tv_region_name = 2131363806;

    public static int tv_select_result = 2131363834;

    public static int tv_select_title = 2131363835;

    public static int tv_src_language = 2131363851;

    public static int tv_status = 2131363853;

    public static int tv_subtitle = 2131363858;

    public static int tv_timer = 2131363879;

    public static int tv_title = 2131363880;

    public static int viewNetworkError = 2131363948;

    public static int view_network_error = 2131363952;

    public static int voice_dot = 2131363962;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_event_detail = 2131558519;

    public static int fragment_event_home = 2131558520;

    public static int fragment_event_play = 2131558521;

    public static int fragment_event_transfer_guide = 2131558522;

    public static int fragment_events = 2131558523;

    public static int fragment_native_language_selector = 2131558542;

    public static int holder_country_region = 2131558623;

    public static int holder_info_selector = 2131558637;

    public static int holder_native_language = 2131558648;

    public static int holder_voice_event = 2131558685;

    public static int layout_event_controller = 2131558748;

    public static int layout_event_header = 2131558749;

    public static int layout_voice_event_toolbar = 2131558808;

    public static int view_record_player = 2131558908;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_voice_event = 2131689494;

    private menu() {
    }
  }

  public static final class navigation {
    public static int nav_event = 2131820549;

    private navigation() {
    }
  }
}
