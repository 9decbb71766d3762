package com.torberex.presentation.pro;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int ReqProTranslationAssignees = 2131361803;

    public static int action_ReqProTranslationDetail_to_requestSummary = 2131361859;

    public static int action_partProPfDetail_to_proProofreadChat = 2131361933;

    public static int action_partProPfDetail_to_reject_reason = 2131361934;

    public static int action_partProPfDetail_to_requestSummary = 2131361935;

    public static int action_partProPfDetail_to_sendingEstimate = 2131361936;

    public static int action_partProTrDetail_to_reject_reason = 2131361937;

    public static int action_partProTrDetail_to_requestSummary = 2131361938;

    public static int action_partProTrDetail_to_sendingEstimate = 2131361939;

    public static int action_proProofreadChat_to_requestSummary = 2131361944;

    public static int action_proTranslateChat_to_requestSummary = 2131361945;

    public static int action_reqProPfDetail_to_requestSummary = 2131361954;

    public static int action_sendingEstimate_to_extendDeadline = 2131361961;

    public static int barrier = 2131362051;

    public static int barrier_status = 2131362059;

    public static int btn_cancel = 2131362099;

    public static int btn_complete = 2131362103;

    public static int btn_confirm = 2131362104;

    public static int btn_erase_price = 2131362113;

    public static int btn_estimate = 2131362114;

    public static int btn_estimate_send = 2131362115;

    public static int btn_extend_deadline_cancel = 2131362118;

    public static int btn_negative = 2131362136;

    public static int btn_ok = 2131362140;

    public static int btn_positive = 2131362146;

    public static int btn_reject = 2131362150;

    public static int btn_req_extend_deadline = 2131362153;

    public static int btn_summary = 2131362170;

    public static int card = 2131362193;

    public static int container = 2131362252;

    public static int cv_header = 2131362282;

    public static int cv_request = 2131362291;

    public static int cv_request_header = 2131362292;

    public static int divider = 2131362349;

    public static int divider_top = 2131362360;

    public static int et_input = 2131362405;

    public static int et_memo = 2131362407;

    public static int et_price = 2131362408;

    public static int extendDeadline = 2131362423;

    public static int gl_end = 2131362454;

    public static int gl_start = 2131362455;

    public static int gp_extend_deadline = 2131362458;

    public static int gp_memo = 2131362459;

    public static int group_admin = 2131362462;

    public static int group_content = 2131362464;

    public static int group_deadline = 2131362465;

    public static int group_deadline_extension = 2131362466;

    public static int group_link = 2131362473;

    public static int group_memo = 2131362476;

    public static int group_notice = 2131362479;

    public static int group_progress = 2131362483;

    public static int group_read = 2131362485;

    public static int group_user_info = 2131362490;

    public static int guide_end = 2131362496;

    public static int guide_start = 2131362500;

    public static int inputEdt = 2131362555;

    public static int input_reason = 2131362574;

    public static int iv_admin_profile = 2131362590;

    public static int iv_arrow = 2131362592;

    public static int iv_comment = 2131362606;

    public static int iv_deadline = 2131362616;

    public static int iv_deadline_seperator = 2131362618;

    public static int iv_file_icon = 2131362625;

    public static int iv_link_thumbnail = 2131362643;

    public static int iv_match_profile = 2131362647;

    public static int iv_memo = 2131362649;

    public static int iv_no_match = 2131362653;

    public static int iv_notice = 2131362654;

    public static int iv_pro_due_date = 2131362660;

    public static int iv_profile = 2131362661;

    public static int iv_read = 2131362670;

    public static int iv_thumbnail = 2131362692;

    public static int iv_waiting = 2131362699;

    public static int lay_bottom = 2131362714;

    public static int lay_pro_auto_cancellation = 2131362723;

    public static int lay_reject_reason = 2131362724;

    public static int lay_waiting_estimate = 2131362728;

    public static int layout_bottom = 2131362753;

    public static int layout_btn_quick = 2131362755;

    public static int layout_comment = 2131362762;

    public static int layout_container = 2131362766;

    public static int layout_direct = 2131362789;

    public static int layout_estimate_info = 2131362797;

    public static int layout_extend_deadline = 2131362801;

    public static int layout_header = 2131362809;

    public static int layout_input = 2131362814;

    public static int layout_input_estimate = 2131362815;

    public static int layout_language = 2131362818;

    public static int layout_link = 2131362825;

    public static int layout_memo = 2131362833;

    public static int layout_notice = 2131362837;

    public static int layout_pro_content = 2131362847;

    public static int layout_request = 2131362868;

    public static int layout_request_body = 2131362869;

    public static int layout_request_header = 2131362870;

    public static int layout_tag = 2131362890;

    public static int menu_request_info = 2131362985;

    public static int nav_pro = 2131363042;

    public static int partProPfDetail = 2131363121;

    public static int partProTrDetail = 2131363122;

    public static int pb_loading = 2131363133;

    public static int pb_pro = 2131363135;

    public static int proDetailRouter = 2131363154;

    public static int proProofreadChat = 2131363155;

    public static int proTranslateChat = 2131363156;

    public static int progressBar = 2131363158;

    public static int rb_direct = 2131363178;

    public static int rb_quick = 2131363189;

    public static int rb_quick_12hour = 2131363190;

    public static int rb_quick_24hour = 2131363191;

    public static int rb_quick_3hour = 2131363192;

    public static int rb_quick_6hour = 2131363193;

    public static int reject_reason = 2131363228;

    public static int reqProPfDetail = 2131363235;

    public static int requestSummary = 2131363242;

    public static int request_detail_content = 2131363245;

    public static int rg_quick = 2131363260;

    public static int rg_timer_type = 2131363267;

    public static int rv_assignee = 2131363279;

    public static int rv_chat = 2131363282;

    public static int rv_file = 2131363288;

    public static int rv_proofreader = 2131363306;

    public static int scrollView = 2131363328;

    public static int scrollview = 2131363330;

    public static int sendingEstimate = 2131363348;

    public static int sv = 2131363426;

    public static int sv_estimate = 2131363427;

    public static int swipeRefreshLayout = 2131363430;

    public static int toolbar = 2131363481;

    public static int tv_admin_message = 2131363509;

    public static int tv_admin_name = 2131363510;

    public static int tv_admin_send_time = 2131363511;

    public static int tv_amount = 2131363516;

    public static int tv_amount_title = 2131363517;

    public static int tv_auto_cancel = 2131363521;

    public static int tv_auto_cancel_timer = 2131363522;

    public static int tv_cancel = 2131363530;

    public static int tv_cancel_message = 2131363531;

    public static int tv_comment = 2131363549;

    public static int tv_content_description = 2131363559;

    public static int tv_content_text = 2131363560;

    public static int tv_content_title = 2131363561;

    public static int tv_created_date = 2131363567;

    public static int tv_created_time = 2131363568;

    public static int tv_currency_unit = 2131363571;

    public static int tv_date = 2131363574;

    public static int tv_deadline = 2131363581;

    public static int tv_deadline_date = 2131363582;

    public static int tv_deadline_extension_date = 2131363583;

    public static int tv_deadline_extension_label = 2131363584;

    public static int tv_deadline_title = 2131363585;

    public static int tv_desc = 2131363588;

    public static int tv_description = 2131363589;

    public static int tv_download = 2131363597;

    public static int tv_due_date = 2131363600;

    public static int tv_due_date_title = 2131363601;

    public static int tv_duration = 2131363602;

    public static int tv_estimate = 2131363624;

    public static int tv_exchange_price = 2131363628;

    public static int tv_extend_deadline = 2131363632;

    public static int tv_field_tag = 2131363636;

    public static int tv_grade_count = 2131363643;

    public static int tv_grade_count_title = 2131363644;

    public static int tv_guide = 2131363645;

    public static int tv_help = 2131363659;

    public static int tv_lang_pair_title = 2131363683;

    public static int tv_language = 2131363684;

    public static int tv_language_from = 2131363686;

    public static int tv_language_to = 2131363692;

    public static int tv_link_duration = 2131363695;

    public static int tv_link_name = 2131363696;

    public static int tv_link_title = 2131363697;

    public static int tv_match_message = 2131363705;

    public static int tv_match_send_time = 2131363706;

    public static int tv_match_username = 2131363707;

    public static int tv_memo = 2131363709;

    public static int tv_memo_title = 2131363711;

    public static int tv_message = 2131363712;

    public static int tv_no_match_message = 2131363727;

    public static int tv_no_match_username = 2131363728;

    public static int tv_notice = 2131363731;

    public static int tv_opponent_typing = 2131363737;

    public static int tv_origin_deadline = 2131363741;

    public static int tv_partner_tag = 2131363751;

    public static int tv_price = 2131363766;

    public static int tv_price_desc = 2131363767;

    public static int tv_pro_due_date = 2131363773;

    public static int tv_pro_estimated_cost = 2131363774;

    public static int tv_pro_tag = 2131363777;

    public static int tv_progress = 2131363780;

    public static int tv_rating = 2131363794;

    public static int tv_read = 2131363796;

    public static int tv_recommend_price_hint = 2131363802;

    public static int tv_recommend_price_title = 2131363803;

    public static int tv_reject_description = 2131363808;

    public static int tv_reject_reason = 2131363809;

    public static int tv_relative_field = 2131363812;

    public static int tv_req_extend_date = 2131363815;

    public static int tv_req_extend_deadline = 2131363816;

    public static int tv_req_extend_deadline_title = 2131363817;

    public static int tv_req_extend_title = 2131363818;

    public static int tv_request_date = 2131363820;

    public static int tv_request_date_title = 2131363821;

    public static int tv_request_text = 2131363823;

    public static int tv_send_time = 2131363840;

    public static int tv_status = 2131363853;

    public static int tv_summary = 2131363859;

    public static int tv_tag_service = 2131363864;

    public static int tv_tag_time_code = 2131363865;

    public static int tv_text_type_estimate_guide = 2131363876;

    public static int tv_time = 2131363878;

    public static int tv_title = 2131363880;

    public static int tv_total_word_count = 2131363893;

    public static int tv_translation_count = 2131363900;

    public static int tv_translation_count_title = 2131363901;

    public static int tv_type_tag = 2131363907;

    public static int tv_url = 2131363912;

    public static int tv_user_name = 2131363913;

    public static int tv_username = 2131363914;

    public static int tv_waiting = 2131363925;

    public static int tv_word_count = 2131363927;

    public static int tv_youtube_tag = 2131363932;
  }

  public static final class layout {
    private layout() {}

    public static int dialog_confirm_estimate = 2131558475;

    public static int dialog_pro_router = 2131558482;

    public static int fragment_extend_deadline = 2131558524;

    public static int fragment_part_pro_proofread_detail = 2131558547;

    public static int fragment_part_pro_translation_detail = 2131558548;

    public static int fragment_pro_proofread_chat = 2131558554;

    public static int fragment_pro_request_summary = 2131558555;

    public static int fragment_pro_translate_chat = 2131558557;

    public static int fragment_reject_reason_input = 2131558564;

    public static int fragment_req_pro_proofread_detail = 2131558569;

    public static int fragment_req_pro_translation_detail = 2131558570;

    public static int fragment_sending_estimate = 2131558576;

    public static int holder_chat_me = 2131558617;

    public static int holder_chat_notice = 2131558618;

    public static int holder_chat_opposite = 2131558619;

    public static int holder_pro_proofreader = 2131558662;

    public static int holder_pro_request_file = 2131558663;

    public static int holder_proofread_chat_notice = 2131558666;

    public static int holder_tr_detail_assignee = 2131558681;

    public static int holder_tr_detail_content = 2131558682;

    public static int holder_waiting_estimate = 2131558686;

    public static int layout_pro_auto_cancellation = 2131558764;
  }

  public static final class menu {
    private menu() {}

    public static int menu_pro_request = 2131689487;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_pro = 2131820557;
  }
}
