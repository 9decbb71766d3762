package com.torberex.presentation.lite;

public final class R {
  private R() {}

  public static final class id {
    private id() {
    }

    public static int action_partLongTrDetail_to_reportSelect = 0x7f0a0089;

    public static int action_partPfDetail_self = 0x7f0a008a;

    public static int action_partPfDetail_to_proofreadSubmission = 0x7f0a008b;

    public static int action_partPfDetail_to_reportSelect = 0x7f0a008c;

    public static int action_partTrDetail_to_imageViewer = 0x7f0a0094;

    public static int action_partTrDetail_to_reportSelect = 0x7f0a0095;

    public static int action_proofreadSubmission_to_proofreadGuide = 0x7f0a009f;

    public static int action_reqLongTrDetail_to_reqTrDetail = 0x7f0a00a0;

    public static int action_reqPfDetail_to_reportSelect = 0x7f0a00a1;

    public static int action_reqTrDetail_to_imageViewer = 0x7f0a00a3;

    public static int action_reqTrDetail_to_levelVerifyGuideDialog = 0x7f0a00a4;

    public static int action_reqTrDetail_to_reportSelect = 0x7f0a00a5;

    public static int action_translationSubmission_to_imageViewer = 0x7f0a00cb;

    public static int barrier_bottom = 0x7f0a0108;

    public static int barrier_content = 0x7f0a0109;

    public static int barrier_title = 0x7f0a010c;

    public static int br_bottom = 0x7f0a011f;

    public static int br_header = 0x7f0a0120;

    public static int btn_close = 0x7f0a0135;

    public static int btn_copy = 0x7f0a013a;

    public static int btn_done = 0x7f0a013c;

    public static int btn_function = 0x7f0a014b;

    public static int btn_resend = 0x7f0a016c;

    public static int btn_submit = 0x7f0a0176;

    public static int btn_submit_audio_transcription = 0x7f0a0177;

    public static int card = 0x7f0a0191;

    public static int container = 0x7f0a01cc;

    public static int content = 0x7f0a01ce;

    public static int cv_footer = 0x7f0a01e7;

    public static int cv_result = 0x7f0a01f6;

    public static int divider = 0x7f0a022d;

    public static int divider_top = 0x7f0a0238;

    public static int edit_proofread = 0x7f0a0250;

    public static int et_input = 0x7f0a0265;

    public static int et_memo = 0x7f0a0267;

    public static int et_proofread = 0x7f0a0269;

    public static int et_transcription = 0x7f0a026b;

    public static int gl_end = 0x7f0a0296;

    public static int gl_start = 0x7f0a0297;

    public static int gl_top = 0x7f0a0298;

    public static int group_comment = 0x7f0a029f;

    public static int group_content = 0x7f0a02a0;

    public static int group_not_support = 0x7f0a02ae;

    public static int group_participate = 0x7f0a02b1;

    public static int group_support = 0x7f0a02b7;

    public static int imageViewer = 0x7f0a02f3;

    public static int iv_button = 0x7f0a0323;

    public static int iv_comment = 0x7f0a032e;

    public static int iv_edit = 0x7f0a033d;

    public static int iv_erase = 0x7f0a033f;

    public static int iv_header = 0x7f0a0345;

    public static int iv_image = 0x7f0a034a;

    public static int iv_jimmy = 0x7f0a034f;

    public static int iv_language_dot = 0x7f0a0351;

    public static int iv_left = 0x7f0a0352;

    public static int iv_memo = 0x7f0a0359;

    public static int iv_memo_edit = 0x7f0a035a;

    public static int iv_point_circle = 0x7f0a0362;

    public static int iv_profile = 0x7f0a0365;

    public static int iv_report = 0x7f0a0372;

    public static int iv_right = 0x7f0a0373;

    public static int iv_secret = 0x7f0a0374;

    public static int iv_selected = 0x7f0a0376;

    public static int iv_state = 0x7f0a037c;

    public static int iv_status = 0x7f0a037d;

    public static int iv_translate = 0x7f0a0385;

    public static int iv_translation_edit = 0x7f0a0386;

    public static int language_divider_1 = 0x7f0a0395;

    public static int language_divider_2 = 0x7f0a0396;

    public static int layout_audio_player = 0x7f0a03bf;

    public static int layout_card_content = 0x7f0a03c5;

    public static int layout_caution = 0x7f0a03c6;

    public static int layout_comment = 0x7f0a03ca;

    public static int layout_comment_list = 0x7f0a03cb;

    public static int layout_content_bottom = 0x7f0a03d1;

    public static int layout_content_header = 0x7f0a03d3;

    public static int layout_content_memo = 0x7f0a03d4;

    public static int layout_content_report = 0x7f0a03d5;

    public static int layout_content_tag = 0x7f0a03d7;

    public static int layout_content_translate = 0x7f0a03d9;

    public static int layout_copy = 0x7f0a03dc;

    public static int layout_detail = 0x7f0a03e2;

    public static int layout_detail_bottom = 0x7f0a03e3;

    public static int layout_detail_footer = 0x7f0a03e4;

    public static int layout_footer = 0x7f0a03f3;

    public static int layout_footer_content = 0x7f0a03f4;

    public static int layout_functions = 0x7f0a03f6;

    public static int layout_header = 0x7f0a03f9;

    public static int layout_input = 0x7f0a03fe;

    public static int layout_language = 0x7f0a0402;

    public static int layout_language_pair = 0x7f0a0405;

    public static int layout_level_guide = 0x7f0a0408;

    public static int layout_listen = 0x7f0a040a;

    public static int layout_listen_button = 0x7f0a040b;

    public static int layout_lite_input = 0x7f0a040c;

    public static int layout_lite_result = 0x7f0a040d;

    public static int layout_long_translate_slider = 0x7f0a040f;

    public static int layout_machine_translate = 0x7f0a0410;

    public static int layout_memo = 0x7f0a0411;

    public static int layout_memo_container = 0x7f0a0412;

    public static int layout_origin = 0x7f0a0417;

    public static int layout_point_selector = 0x7f0a041d;

    public static int layout_proofread = 0x7f0a0422;

    public static int layout_proofread_result_list = 0x7f0a0425;

    public static int layout_re_request = 0x7f0a0430;

    public static int layout_report = 0x7f0a0433;

    public static int layout_resend_translation = 0x7f0a0438;

    public static int layout_scroll = 0x7f0a043c;

    public static int layout_select = 0x7f0a043d;

    public static int layout_share = 0x7f0a0442;

    public static int layout_switch_proofread_sentence = 0x7f0a0448;

    public static int layout_tab = 0x7f0a0449;

    public static int layout_tag = 0x7f0a044a;

    public static int layout_title = 0x7f0a044d;

    public static int layout_transcription = 0x7f0a044e;

    public static int layout_transcription_editor = 0x7f0a044f;

    public static int layout_translate = 0x7f0a0450;

    public static int layout_translate_card = 0x7f0a0451;

    public static int layout_translate_header = 0x7f0a0452;

    public static int layout_translate_list = 0x7f0a0453;

    public static int layout_translation = 0x7f0a0454;

    public static int layout_wait = 0x7f0a045e;

    public static int layout_wait_translation = 0x7f0a045f;

    public static int levelVerifyGuideDialog = 0x7f0a046b;

    public static int nav_lite = 0x7f0a04dd;

    public static int partLongTrDetail = 0x7f0a052f;

    public static int partPfDetail = 0x7f0a0530;

    public static int partTrDetail = 0x7f0a0533;

    public static int pb_loading = 0x7f0a053d;

    public static int photo_view = 0x7f0a0544;

    public static int proofreadGuide = 0x7f0a055d;

    public static int proofreadSubmission = 0x7f0a0561;

    public static int proofread_guide = 0x7f0a0562;

    public static int refresh = 0x7f0a059b;

    public static int reportSelect = 0x7f0a059f;

    public static int reqLongTrDetail = 0x7f0a05a1;

    public static int reqPfDetail = 0x7f0a05a2;

    public static int reqTrDetail = 0x7f0a05a4;

    public static int rv_comment = 0x7f0a05d3;

    public static int rv_item = 0x7f0a05da;

    public static int rv_point = 0x7f0a05e4;

    public static int rv_proofread_result = 0x7f0a05e9;

    public static int rv_translate = 0x7f0a05f4;

    public static int rv_translate_result = 0x7f0a05f5;

    public static int scrollview = 0x7f0a0602;

    public static int separator = 0x7f0a0615;

    public static int sw_completion = 0x7f0a0664;

    public static int sw_proofread = 0x7f0a0665;

    public static int swipe_refresh = 0x7f0a0667;

    public static int toolbar = 0x7f0a0699;

    public static int translationSubmission = 0x7f0a06aa;

    public static int tv_audio_transcription_title = 0x7f0a06c0;

    public static int tv_blind = 0x7f0a06c5;

    public static int tv_button = 0x7f0a06c6;

    public static int tv_caution = 0x7f0a06d4;

    public static int tv_close = 0x7f0a06dc;

    public static int tv_comment = 0x7f0a06dd;

    public static int tv_comment_title = 0x7f0a06de;

    public static int tv_content = 0x7f0a06e6;

    public static int tv_created_date = 0x7f0a06ef;

    public static int tv_description = 0x7f0a0705;

    public static int tv_diff = 0x7f0a070a;

    public static int tv_edit_audio_transcription = 0x7f0a0718;

    public static int tv_guide_1 = 0x7f0a073e;

    public static int tv_guide_2 = 0x7f0a073f;

    public static int tv_guide_3 = 0x7f0a0740;

    public static int tv_guide_4 = 0x7f0a0741;

    public static int tv_guide_title = 0x7f0a0744;

    public static int tv_header_emoji = 0x7f0a0749;

    public static int tv_header_title = 0x7f0a074a;

    public static int tv_label_count = 0x7f0a075b;

    public static int tv_language = 0x7f0a0764;

    public static int tv_language_from = 0x7f0a0766;

    public static int tv_language_to = 0x7f0a076c;

    public static int tv_level_guide = 0x7f0a076e;

    public static int tv_memo = 0x7f0a077d;

    public static int tv_memo_description = 0x7f0a077e;

    public static int tv_mtpe = 0x7f0a0786;

    public static int tv_name = 0x7f0a0789;

    public static int tv_not_supported = 0x7f0a0792;

    public static int tv_page = 0x7f0a07a0;

    public static int tv_point_description = 0x7f0a07ad;

    public static int tv_proofread_count = 0x7f0a07c6;

    public static int tv_proofread_title = 0x7f0a07c8;

    public static int tv_recommend = 0x7f0a07d8;

    public static int tv_recommend_count = 0x7f0a07d9;

    public static int tv_report_count = 0x7f0a07e5;

    public static int tv_report_history = 0x7f0a07e6;

    public static int tv_request = 0x7f0a07eb;

    public static int tv_request_point = 0x7f0a07ee;

    public static int tv_similar_mt = 0x7f0a0805;

    public static int tv_status = 0x7f0a080d;

    public static int tv_submit = 0x7f0a0811;

    public static int tv_tag_field = 0x7f0a0814;

    public static int tv_tag_long_text = 0x7f0a0815;

    public static int tv_tag_pf = 0x7f0a0817;

    public static int tv_tag_tr = 0x7f0a081a;

    public static int tv_text = 0x7f0a0823;

    public static int tv_title = 0x7f0a0828;

    public static int tv_title_wait = 0x7f0a0831;

    public static int tv_transcription = 0x7f0a0836;

    public static int tv_translate = 0x7f0a0837;

    public static int tv_translate_text = 0x7f0a0839;

    public static int tv_translation = 0x7f0a083a;

    public static int tv_translation_empty = 0x7f0a083e;

    public static int tv_type = 0x7f0a0841;

    public static int tv_type_name = 0x7f0a0842;

    public static int tv_unverify_desc = 0x7f0a0845;

    public static int tv_unverify_title = 0x7f0a0846;

    public static int tv_user_name = 0x7f0a0849;

    public static int tv_verify_desc = 0x7f0a084e;

    public static int tv_verify_title = 0x7f0a0851;

    public static int tv_view_proofread = 0x7f0a0853;

    public static int tv_wait_translate_count = 0x7f0a0854;
  }

  public static final class layout {
    private layout() {}

    public static int dialog_level_verify_guide = 0x7f0d004f;

    public static int fragment_image_viewer = 0x7f0d0084;

    public static int fragment_part_long_translation_detail = 0x7f0d0092;

    public static int fragment_part_proofread_detail = 0x7f0d0095;

    public static int fragment_part_translation_detail = 0x7f0d0096;

    public static int fragment_proofread_guide = 0x7f0d009f;

    public static int fragment_proofread_submission = 0x7f0d00a3;

    public static int fragment_report_select = 0x7f0d00a6;

    public static int fragment_req_long_translation = 0x7f0d00a7;

    public static int fragment_req_long_translation_detail = 0x7f0d00a8;

    public static int fragment_req_proofread_detail = 0x7f0d00ab;

    public static int fragment_req_translation_detail = 0x7f0d00ac;

    public static int fragment_translation_submission = 0x7f0d00be;

    public static int holder_comment = 0x7f0d00dc;

    public static int holder_long_translate = 0x7f0d00f2;

    public static int holder_machine_translate = 0x7f0d00f3;

    public static int holder_proofread_edit = 0x7f0d010b;

    public static int holder_proofread_result = 0x7f0d010d;

    public static int holder_similar_translation = 0x7f0d0115;

    public static int holder_translate_result = 0x7f0d011b;

    public static int layout_comment_list = 0x7f0d014b;

    public static int layout_content_bottom = 0x7f0d014c;

    public static int layout_content_bottom_button = 0x7f0d014d;

    public static int layout_content_header = 0x7f0d014e;

    public static int layout_content_memo = 0x7f0d014f;

    public static int layout_content_proofread_header = 0x7f0d0150;

    public static int layout_content_report = 0x7f0d0151;

    public static int layout_content_tag = 0x7f0d0152;

    public static int layout_content_translate = 0x7f0d0153;

    public static int layout_detail_footer = 0x7f0d0157;

    public static int layout_header = 0x7f0d015e;

    public static int layout_level_guide = 0x7f0d0163;

    public static int layout_lite_input = 0x7f0d0164;

    public static int layout_long_translate_slider = 0x7f0d0165;

    public static int layout_machine_translate = 0x7f0d0166;

    public static int layout_proofread_header = 0x7f0d0171;

    public static int layout_proofread_list = 0x7f0d0172;

    public static int layout_resend_translation = 0x7f0d017c;

    public static int layout_switch_proofread_sentence = 0x7f0d0186;

    public static int layout_translate_card = 0x7f0d018d;

    public static int layout_translate_header = 0x7f0d018e;

    public static int layout_translate_list = 0x7f0d018f;

    public static int layout_wait_translation = 0x7f0d0199;
  }

  public static final class menu {
    private menu() {}

    public static int menu_proofread_guide = 0x7f0f0011;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_lite = 0x7f110008;
  }

  public static final class string {
    private string() {}

    public static int robot = 0x7f140187;
  }
}
