package com.torberex.presentation.archive;

public final class R {
  private R() {
  }

  public static final class id {
    public static int action_archive_to_archiveFilter = 2131361870;

    public static int archive = 2131362036;

    public static int archive_filter = 2131362037;

    public static int barrier = 2131362051;

    public static int btn_action = 2131362091;

    public static int btn_apply = 2131362093;

    public static int btn_filter = 2131362119;

    public static int container = 2131362252;

    public static int cv_request = 2131362291;

    public static int cv_service = 2131362295;

    public static int cv_status = 2131362296;

    public static int divider_top = 2131362360;

    public static int gl_end = 2131362454;

    public static int gl_start = 2131362455;

    public static int group_due_date = 2131362468;

    public static int group_empty = 2131362469;

    public static int group_profile = 2131362482;

    public static int iv_arrow = 2131362592;

    public static int iv_content = 2131362608;

    public static int iv_deadline_icon = 2131362617;

    public static int iv_empty = 2131362622;

    public static int iv_file_icon = 2131362625;

    public static int iv_lock = 2131362644;

    public static int iv_profile = 2131362661;

    public static int iv_profile1 = 2131362662;

    public static int iv_profile2 = 2131362663;

    public static int iv_profile3 = 2131362664;

    public static int iv_profile4 = 2131362665;

    public static int iv_profile5 = 2131362666;

    public static int iv_secret = 2131362676;

    public static int iv_thumbnail = 2131362692;

    public static int lay_footer = 2131362719;

    public static int lay_header = 2131362720;

    public static int lay_tags = 2131362727;

    public static int layout_content = 2131362767;

    public static int layout_content_audio = 2131362768;

    public static int layout_filter = 2131362802;

    public static int layout_footer = 2131362803;

    public static int layout_header = 2131362809;

    public static int layout_language = 2131362818;

    public static int layout_participants = 2131362840;

    public static int layout_request = 2131362868;

    public static int layout_service = 2131362881;

    public static int layout_status = 2131362886;

    public static int layout_tag = 2131362890;

    public static int layout_youtube_content = 2131362915;

    public static int nav_archive = 2131363027;

    public static int pb_pro = 2131363135;

    public static int rb_request_all = 2131363194;

    public static int rb_request_proofread = 2131363197;

    public static int rb_request_translation = 2131363199;

    public static int rb_service_all = 2131363201;

    public static int rb_service_crowd_request = 2131363202;

    public static int rb_service_pro_translation = 2131363203;

    public static int rb_status_all = 2131363204;

    public static int rb_status_cancel = 2131363205;

    public static int rb_status_complete = 2131363206;

    public static int rb_status_selected = 2131363211;

    public static int rb_status_waiting = 2131363212;

    public static int reset = 2131363246;

    public static int rg_request_group = 2131363262;

    public static int rg_service_group = 2131363264;

    public static int rg_status_group = 2131363265;

    public static int rv_history = 2131363289;

    public static int scrollview = 2131363330;

    public static int swipeRefreshLayout = 2131363430;

    public static int toolbar = 2131363481;

    public static int tv_content = 2131363558;

    public static int tv_create_date = 2131363566;

    public static int tv_created_date = 2131363567;

    public static int tv_empty = 2131363613;

    public static int tv_history_count = 2131363663;

    public static int tv_language_from = 2131363686;

    public static int tv_language_to = 2131363692;

    public static int tv_lock = 2131363700;

    public static int tv_pro_due_date = 2131363773;

    public static int tv_pro_estimated_cost = 2131363774;

    public static int tv_pro_request_description = 2131363775;

    public static int tv_pro_request_title = 2131363776;

    public static int tv_profile_more = 2131363779;

    public static int tv_request_point = 2131363822;

    public static int tv_request_type_tag = 2131363824;

    public static int tv_request_type_title = 2131363825;

    public static int tv_response_content = 2131363827;

    public static int tv_response_diff = 2131363828;

    public static int tv_service_tag = 2131363843;

    public static int tv_service_title = 2131363844;

    public static int tv_status = 2131363853;

    public static int tv_status_tag = 2131363854;

    public static int tv_status_title = 2131363855;

    public static int tv_tag_field = 2131363860;

    public static int tv_tag_long_text = 2131363861;

    public static int tv_tag_one_on_one = 2131363862;

    public static int tv_tag_pf = 2131363863;

    public static int tv_tag_service = 2131363864;

    public static int tv_tag_time_code = 2131363865;

    public static int tv_tag_tr = 2131363866;

    public static int tv_tag_type = 2131363867;

    public static int tv_tag_youtube = 2131363868;

    public static int tv_url = 2131363912;

    public static int tv_user_name = 2131363913;

    public static int tv_video_title = 2131363922;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_archive = 2131558511;

    public static int fragment_archive_filter = 2131558512;

    public static int holder_archive_lite_proofread = 2131558607;

    public static int holder_archive_lite_secret = 2131558608;

    public static int holder_archive_lite_translate_audio = 2131558609;

    public static int holder_archive_lite_translate_image = 2131558610;

    public static int holder_archive_lite_translate_text = 2131558611;

    public static int holder_archive_pro_proofread = 2131558612;

    public static int holder_archive_pro_translate = 2131558613;

    public static int layout_archive_lite_footer = 2131558722;

    public static int layout_archive_lite_header = 2131558723;

    public static int layout_archive_lite_tag = 2131558724;

    public static int layout_archive_pro_footer = 2131558725;

    public static int layout_archive_pro_header = 2131558726;

    public static int layout_archive_pro_tag = 2131558727;

    public static int layout_participants = 2131558761;

    public static int layout_pro_content = 2131558765;

    public static int layout_pro_video_content = 2131558767;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_archive_filter = 2131689482;

    private menu() {
    }
  }

  public static final class navigation {
    public static int nav_archive = 2131820545;

    private navigation() {
    }
  }
}
