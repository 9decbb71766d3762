package com.torberex.presentation.participate;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int crowd_guide_dialog_width = 2131165307;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int bg_translate_participate_guide = 2131231015;

    public static int mtpe_guide = 2131231557;

    private drawable() {
    }
  }

  public static final class id {
    public static int barrier = 2131362051;

    public static int btn_action = 2131362091;

    public static int btn_close = 2131362101;

    public static int btn_collapse = 2131362102;

    public static int btn_extend = 2131362117;

    public static int btn_later = 2131362129;

    public static int btn_more = 2131362132;

    public static int btn_participate = 2131362141;

    public static int btn_register = 2131362149;

    public static int callout = 2131362187;

    public static int container = 2131362252;

    public static int divider_top = 2131362360;

    public static int event = 2131362412;

    public static int fragment_container_view = 2131362445;

    public static int gl_end = 2131362454;

    public static int gl_start = 2131362455;

    public static int guide_end = 2131362496;

    public static int guide_start = 2131362500;

    public static int history = 2131362517;

    public static int iv_arrow = 2131362592;

    public static int iv_check = 2131362604;

    public static int iv_content = 2131362608;

    public static int iv_description = 2131362620;

    public static int iv_illuist_guide = 2131362632;

    public static int iv_illust = 2131362633;

    public static int iv_lock = 2131362644;

    public static int iv_main = 2131362645;

    public static int iv_profile = 2131362661;

    public static int iv_secret = 2131362676;

    public static int lay_footer = 2131362719;

    public static int lay_header = 2131362720;

    public static int lay_tags = 2131362727;

    public static int layout_add_language_banner = 2131362735;

    public static int layout_content = 2131362767;

    public static int layout_content_audio = 2131362768;

    public static int layout_empty = 2131362795;

    public static int layout_footer = 2131362803;

    public static int layout_header = 2131362809;

    public static int layout_language = 2131362818;

    public static int layout_participants = 2131362840;

    public static int layout_question = 2131362863;

    public static int layout_review = 2131362875;

    public static int layout_tag = 2131362890;

    public static int layout_youtube_content = 2131362915;

    public static int nav_participate = 2131363041;

    public static int participate = 2131363124;

    public static int pb_loading = 2131363133;

    public static int recycler_view = 2131363226;

    public static int rv_qna = 2131363307;

    public static int rv_review = 2131363310;

    public static int rv_step = 2131363315;

    public static int scrollview = 2131363330;

    public static int swipeRefreshLayout = 2131363430;

    public static int toolbar = 2131363481;

    public static int tv_answer = 2131363518;

    public static int tv_big_description = 2131363524;

    public static int tv_callout_description = 2131363528;

    public static int tv_content = 2131363558;

    public static int tv_created_date = 2131363567;

    public static int tv_description = 2131363589;

    public static int tv_divider = 2131363595;

    public static int tv_language_from = 2131363686;

    public static int tv_language_to = 2131363692;

    public static int tv_lock = 2131363700;

    public static int tv_point_step_title = 2131363761;

    public static int tv_qna_title = 2131363790;

    public static int tv_question = 2131363793;

    public static int tv_register_language = 2131363807;

    public static int tv_request_point = 2131363822;

    public static int tv_response_content = 2131363827;

    public static int tv_response_diff = 2131363828;

    public static int tv_review = 2131363830;

    public static int tv_review_title = 2131363831;

    public static int tv_small_description = 2131363850;

    public static int tv_status = 2131363853;

    public static int tv_title = 2131363880;

    public static int tv_user_name = 2131363913;

    public static int tv_username = 2131363914;

    public static int tv_using_language = 2131363916;

    public static int view_left_divider = 2131363951;

    public static int view_right_divider = 2131363954;

    private id() {
    }
  }

  public static final class layout {
    public static int dialog_add_language = 2131558474;

    public static int fragment_participate = 2131558551;

    public static int fragment_participate_home = 2131558552;

    public static int fragment_participate_intro = 2131558553;

    public static int holder_add_language_banner = 2131558596;

    public static int holder_participate_lite_proofread = 2131558652;

    public static int holder_participate_lite_secret = 2131558653;

    public static int holder_participate_lite_translate_audio = 2131558654;

    public static int holder_participate_lite_translate_image = 2131558655;

    public static int holder_participate_lite_translate_text = 2131558656;

    public static int holder_participate_pro_proofread = 2131558657;

    public static int holder_participate_pro_translate = 2131558658;

    public static int holder_participate_separator = 2131558659;

    public static int holder_point_step = 2131558660;

    public static int holder_pro_translator_banner = 2131558665;

    public static int holder_qna = 2131558670;

    public static int holder_user_review = 2131558684;

    public static int layout_participate_lite_footer = 2131558762;

    public static int layout_participate_lite_header = 2131558763;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_participate = 2131689486;

    private menu() {
    }
  }

  public static final class navigation {
    public static int nav_participate = 2131820556;

    private navigation() {
    }
  }

  public static final class string {
    public static int emoji_eyes = 2132017325;

    public static int emoji_smile = 2132017326;

    public static int event = 2132017329;

    public static int history = 2132017349;

    private string() {
    }
  }
}
