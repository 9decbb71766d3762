package com.torberex.presentation.arcade;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_arrow_back_m_2 = 2131234117;
    public static int ic_attendance = 2131234115;
    public static int ic_back = 2131234565;
    public static int ic_back_arrow = 2131234563;
    public static int ic_close = 2131231199;
    public static int ic_close2_thin = 2131234573;
    public static int ic_edit = 2131234564;
    public static int ic_expected_speaking_gift = 2131234566;
    public static int ic_close_24 = 2131234119;
    public static int ic_error_face = 2131234114;
    public static int ic_filo = 2131234112;
    public static int ic_fn_back = 2131234560;
    public static int ic_fn_recording_point_green = 2131234561;
    public static int ic_fn_recording_time_blue = 2131234562;
    public static int ic_mission_guide_num01 = 2131234568;
    public static int ic_mission_guide_num02 = 2131234569;
    public static int ic_mission_guide_num03 = 2131234570;
    public static int ic_mission_guide_num04 = 2131234571;
    public static int ic_mission_guide_num05 = 2131234572;
    public static int ic_navi_arrow_small = 2131234567;
    public static int ic_nav_back = 2131234113;
    public static int ic_upload = 2131234118;
  }

  public static final class id {
    private id() {}

    public static int btn_start = 2131376641;

    public static int cv_ages = 2131376642;

    public static int cv_arcade_accuracy = 2131376643;

    public static int cv_arcade_chart_language = 2131376644;

    public static int cv_arcade_chart_profile = 2131376645;

    public static int cv_arcade_obtained_point = 2131376646;

    public static int cv_arcade_participation = 2131376647;

    public static int cv_genders = 2131376648;

    public static int cv_participation_language = 2131376649;

    public static int group_min_point = 2131376650;

    public static int iv_arcade = 2131376651;

    public static int iv_arcade_chart = 2131376652;

    public static int iv_arcade_chart_language = 2131376653;

    public static int iv_content_background = 2131362609;

    public static int iv_main_img = 2131362646;

    public static int iv_min_point = 2131376654;

    public static int iv_participation_language_dropdown = 2131376655;

    public static int iv_profile = 2131362661;

    public static int iv_qc_wait = 2131376656;

    public static int iv_rank = 2131376657;

    public static int iv_stat = 2131376658;

    public static int iv_sub_img = 2131362686;

    public static int iv_today_score = 2131376659;

    public static int iv_today_score_new_bg = 2131376660;

    public static int iv_user_img = 2131376661;

    public static int lay_accuracy_info = 2131376662;

    public static int layout_content_footer = 2131362770;

    public static int layout_content_header = 2131362771;

    public static int layout_footer_description = 2131362805;

    public static int nsv_dashboard = 2131376663;

    public static int nsv_gender_age = 2131376664;

    public static int pb_accuracy_progress = 2131376665;

    public static int rb_age10 = 2131376666;

    public static int rb_age20 = 2131376667;

    public static int rb_age30 = 2131376668;

    public static int rb_age40 = 2131376669;

    public static int rb_age50 = 2131376670;

    public static int rb_female = 2131376671;

    public static int rb_male = 2131376672;

    public static int rg_age = 2131376673;

    public static int rg_gender = 2131376674;

    public static int root_cards = 2131376675;

    public static int rv_banner = 2131376676;

    public static int rv_scoreboard_user = 2131376677;

    public static int rv_stats = 2131376678;

    public static int srl_dashboard = 2131376679;

    public static int tl_intro = 2131376680;

    public static int tv_accuracy_description = 2131376681;

    public static int tv_accuracy_miss_count = 2131376682;

    public static int tv_accuracy_pass_count = 2131376683;

    public static int tv_accuracy_percent = 2131376684;

    public static int tv_age_title = 2131376685;

    public static int tv_arcade_chart = 2131376686;

    public static int tv_arcade_chart_language = 2131376687;

    public static int tv_arcade_participation = 2131376688;

    public static int tv_current_participate = 2131363572;

    public static int tv_date = 2131363574;

    public static int tv_day = 2131363580;

    public static int tv_encourage = 2131363620;

    public static int tv_gender_and_age = 2131376689;

    public static int tv_gender_title = 2131376690;

    public static int tv_label_accuracy = 2131376691;

    public static int tv_label_accuracy_miss = 2131376692;

    public static int tv_label_accuracy_pass = 2131376693;

    public static int tv_label_obtained_point = 2131363677;

    public static int tv_label_participation_count = 2131363678;

    public static int tv_label_point = 2131363680;

    public static int tv_label_qc_complete = 2131376694;

    public static int tv_label_qc_wait = 2131376695;

    public static int tv_label_qc_wait_point = 2131376696;

    public static int tv_min_point = 2131376697;

    public static int tv_obtained_point = 2131363736;

    public static int tv_participation_count = 2131363750;

    public static int tv_participation_language = 2131376698;

    public static int tv_qc_complete_count = 2131376699;

    public static int tv_qc_wait_count = 2131376700;

    public static int tv_qc_wait_point = 2131376701;

    public static int tv_rank = 2131376702;

    public static int tv_rank_id = 2131376703;

    public static int tv_scoreboard_guide = 2131376704;

    public static int tv_stat_point = 2131376705;

    public static int tv_stat_title = 2131376706;

    public static int tv_today_score = 2131376707;

    public static int tv_today_score_new = 2131376708;

    public static int tv_user_arcade_language = 2131376709;

    public static int tv_user_gain_point = 2131376710;

    public static int tv_user_name = 2131363913;

    public static int view_horizontal_divider = 2131376711;

    public static int view_vertical_divider = 2131376712;

    public static int ParticipateHomeFragment = 2131361802;

    public static int action_ParticipateHomeFragment_to_arcadeNewHistoryFragment = 2131361850;

    public static int action_ParticipateHomeFragment_to_duplicateDeviceFragment = 2131361851;

    public static int action_ParticipateHomeFragment_to_emptyCardFragment = 2131361852;

    public static int action_ParticipateHomeFragment_to_introFragment = 2131361853;

    public static int action_ParticipateHomeFragment_to_levelInfoFragment = 2131361854;

    public static int action_ParticipateHomeFragment_to_speakingMissionGuideFragment = 2131361855;

    public static int action_ParticipateHomeFragment_to_speakingPlayFragment = 2131361856;

    public static int action_ParticipateHomeFragment_to_sttQcMissionGuideFragment = 2131361857;

    public static int action_ParticipateHomeFragment_to_sttQcPlayFragment = 2131361858;

    public static int action_arcadeBasicInfoFragment_to_userBirthDateFragment = 2131361861;

    public static int action_arcadeDashboard_to_arcadePlayHost = 2131361862;

    public static int action_arcadeDashboard_to_dailyLimitFragment = 2131361863;

    public static int action_arcadeDashboard_to_imageCollectsFragment = 2131361864;

    public static int action_arcadeHistory_to_arcadeCardObjection = 2131361865;

    public static int action_arcadeHistory_to_arcadeHistoryFilter = 2131361866;

    public static int action_arcadeHistory_to_arcadeImageViewer = 2131361867;

    public static int action_arcadePlayHost_to_arcadeGuideTabs = 2131361868;

    public static int action_arcadePlayHost_to_arcadeImageViewer = 2131361869;

    public static int action_bannedFragment_to_sttQcMissionGuideFragment = 2131361879;

    public static int action_captionInfoFragment_to_editCaptionFragment = 2131361888;

    public static int action_captionInfoFragment_to_imageCollectDetailFragment = 2131361889;

    public static int action_imageCollectDetailFragment_to_captionInfoFragment = 2131361901;

    public static int action_imageCollectDetailFragment_to_imageCollectSubmitResultFragment = 2131361902;

    public static int action_imageCollectDetailFragment_to_imageCollectTabsFragment = 2131361903;

    public static int action_imageCollectInfoFragment_to_imageCollectDetailFragment = 2131361904;

    public static int action_imageCollectInfoFragment_to_selectCaptionFragment = 2131361905;

    public static int action_imageCollectSubmitResultFragment_to_imageCollectDetailFragment = 2131361906;

    public static int action_imageCollectSubmitResultFragment_to_imageCollectTabsFragment = 2131361907;

    public static int action_imageCollectsFragment_to_imageCollectDetailFragment = 2131361908;

    public static int action_imageCollectsFragment_to_imageCollectInfoFragment = 2131361909;

    public static int action_imageCollectsFragment_to_selectCaptionFragment = 2131361910;

    public static int action_introFragment_to_speakingPlayFragment = 2131361918;

    public static int action_introFragment_to_tutorialFragment = 2131361919;

    public static int action_presentWaitingFragment_to_presentReceivedFragment = 2131361942;

    public static int action_presentWaitingFragment_to_presentResultFragment = 2131361943;

    public static int action_selectCaptionFragment_to_imageCollectDetailFragment = 2131361960;

    public static int action_speakingPlayFragment_to_emptyCardFragment = 2131361974;

    public static int action_speakingPlayFragment_to_presentReceivedFragment = 2131361975;

    public static int action_speakingPlayFragment_to_presentWaitingFragment = 2131361976;

    public static int action_speakingPlayFragment_to_timeoutFragment = 2131361977;

    public static int action_sttQcPlayFragment_to_bannedFragment = 2131361985;

    public static int action_sttQcPlayFragment_to_emptyCardFragment = 2131361986;

    public static int action_sttQcPlayFragment_to_sttQcEditFragment = 2131361987;

    public static int action_sttQcPlayFragment_to_timeoutFragment = 2131361988;

    public static int action_tutorialEndFragment_to_sttQcPlayFragment = 2131361996;

    public static int action_tutorialFragment_to_sttQcEditFragment = 2131361997;

    public static int action_tutorialFragment_to_tutorialEndFragment = 2131361998;

    public static int action_userBirthDateFragment_to_userGenderSelectFragment = 2131361999;

    public static int action_userGenderSelectFragment_to_userRegionSelectFragment = 2131362000;

    public static int appbar = 2131362023;

    public static int arcade = 2131362025;

    public static int arcadeBasicInfoFragment = 2131362026;

    public static int arcadeCardObjection = 2131362027;

    public static int arcadeDashboard = 2131362028;

    public static int arcadeGuideTabs = 2131362029;

    public static int arcadeHistory = 2131362030;

    public static int arcadeHistoryFilter = 2131362031;

    public static int arcadeImageViewer = 2131362032;

    public static int arcadeIntro = 2131362033;

    public static int arcadeNewHistoryFragment = 2131362034;

    public static int arcadePlayHost = 2131362035;

    public static int bannedFragment = 2131362050;

    public static int blurCover = 2131362068;

    public static int btn_apply = 2131362093;

    public static int btn_bad = 2131362094;

    public static int btn_cancel = 2131362099;

    public static int btn_complete = 2131362103;

    public static int btn_enlarge = 2131362112;

    public static int btn_eval_mini = 2131362116;

    public static int btn_filter = 2131362119;

    public static int btn_good = 2131362124;

    public static int btn_guide = 2131362125;

    public static int btn_image = 2131362127;

    public static int btn_later = 2131362129;

    public static int btn_not_bad = 2131362138;

    public static int btn_register = 2131362149;

    public static int btn_report = 2131362152;

    public static int btn_rotate = 2131362158;

    public static int btn_skip = 2131362165;

    public static int btn_submit = 2131362166;

    public static int btn_suitable = 2131362169;

    public static int btn_unsuitable = 2131362180;

    public static int btn_youtube_cover = 2131362182;

    public static int captionInfoFragment = 2131362192;

    public static int cb_terms = 2131362205;

    public static int container = 2131362252;

    public static int content = 2131362254;

    public static int content_container_view = 2131362256;

    public static int content_layout = 2131362257;

    public static int cv_date = 2131362277;

    public static int cv_gender_age = 2131362280;

    public static int cv_info = 2131362283;

    public static int cv_languages = 2131362285;

    public static int cv_request_type = 2131362293;

    public static int cv_status = 2131362296;

    public static int cv_terms = 2131362297;

    public static int cv_type = 2131362299;

    public static int dailyLimitFragment = 2131362301;

    public static int divider = 2131362349;

    public static int divider1 = 2131362350;

    public static int divider2 = 2131362351;

    public static int duplicateDeviceFragment = 2131362373;

    public static int editCaptionFragment = 2131362380;

    public static int edt_input = 2131362387;

    public static int emptyCardFragment = 2131362392;

    public static int et_input = 2131362405;

    public static int flow_tag = 2131362442;

    public static int fragment_container_view = 2131362445;

    public static int gl_end = 2131362454;

    public static int gl_start = 2131362455;

    public static int group_content = 2131362464;

    public static int group_empty = 2131362469;

    public static int group_entry = 2131362470;

    public static int group_max_player = 2131362475;

    public static int group_mini_player = 2131362477;

    public static int group_qc = 2131362484;

    public static int group_suitable = 2131362486;

    public static int group_unsuitable = 2131362489;

    public static int guide_end = 2131362496;

    public static int guide_progress = 2131362497;

    public static int guide_progress_end = 2131362498;

    public static int guide_progress_start = 2131362499;

    public static int guide_start = 2131362500;

    public static int guide_tab = 2131362501;

    public static int guide_top = 2131362502;

    public static int guideline_end = 2131362504;

    public static int guideline_inner_bottom = 2131362505;

    public static int guideline_inner_left = 2131362506;

    public static int guideline_inner_right = 2131362507;

    public static int guideline_inner_top = 2131362508;

    public static int guideline_start = 2131362509;

    public static int guideline_top = 2131362510;

    public static int handle = 2131362511;

    public static int ic_guide_point = 2131362527;

    public static int imageCollectDetailFragment = 2131362539;

    public static int imageCollectInfoFragment = 2131362540;

    public static int imageCollectSubmitResultFragment = 2131362541;

    public static int imageCollectTabsFragment = 2131362542;

    public static int imageCollectsFragment = 2131362543;

    public static int image_viewer = 2131362549;

    public static int introFragment = 2131362583;

    public static int iv_arrow = 2131362592;

    public static int iv_close = 2131362605;

    public static int iv_content = 2131362608;

    public static int iv_cover_fast = 2131362611;

    public static int iv_cover_play = 2131362612;

    public static int iv_cover_replay = 2131362613;

    public static int iv_cover_rewind = 2131362614;

    public static int iv_cover_shrink = 2131362615;

    public static int iv_empty = 2131362622;

    public static int iv_full_screen = 2131362626;

    public static int iv_info = 2131362635;

    public static int iv_intro = 2131362638;

    public static int iv_main = 2131362645;

    public static int iv_play = 2131362657;

    public static int iv_preview = 2131362659;

    public static int iv_qc_result = 2131362668;

    public static int iv_replay = 2131362673;

    public static int iv_speaker = 2131362682;

    public static int iv_viewer = 2131362698;

    public static int iv_waiting = 2131362699;

    public static int languageText = 2131362707;

    public static int lay_callout = 2131362715;

    public static int layout_arcade_chat_footer = 2131362737;

    public static int layout_arcade_chat_qc_footer = 2131362738;

    public static int layout_arcade_content_chat = 2131362739;

    public static int layout_arcade_content_image = 2131362740;

    public static int layout_arcade_content_proofread = 2131362741;

    public static int layout_arcade_evaluation_footer = 2131362742;

    public static int layout_arcade_history_bottom = 2131362743;

    public static int layout_arcade_history_content = 2131362744;

    public static int layout_arcade_history_title = 2131362745;

    public static int layout_arcade_play_header = 2131362746;

    public static int layout_arcade_text_submit_footer = 2131362747;

    public static int layout_arcade_video_dic_content = 2131362748;

    public static int layout_arcade_video_tr_content = 2131362749;

    public static int layout_arcade_video_tr_qc_content = 2131362750;

    public static int layout_bottom = 2131362753;

    public static int layout_btn_complete = 2131362754;

    public static int layout_chat_content = 2131362761;

    public static int layout_content = 2131362767;

    public static int layout_content_title = 2131362776;

    public static int layout_cover = 2131362781;

    public static int layout_date = 2131362782;

    public static int layout_deny = 2131362784;

    public static int layout_empty = 2131362795;

    public static int layout_evaluation = 2131362798;

    public static int layout_filter = 2131362802;

    public static int layout_footer = 2131362803;

    public static int layout_gender_age = 2131362807;

    public static int layout_header = 2131362809;

    public static int layout_image_content = 2131362811;

    public static int layout_info = 2131362813;

    public static int layout_language_info = 2131362819;

    public static int layout_message = 2131362836;

    public static int layout_point_event = 2131362843;

    public static int layout_point_info = 2131362844;

    public static int layout_primary_content = 2131362846;

    public static int layout_qc_text = 2131362855;

    public static int layout_request_type = 2131362871;

    public static int layout_select_language = 2131362878;

    public static int layout_status = 2131362886;

    public static int layout_terms = 2131362891;

    public static int layout_title = 2131362893;

    public static int layout_type = 2131362902;

    public static int layout_video_cover = 2131362909;

    public static int layout_youtube_player = 2131362916;

    public static int levelInfoFragment = 2131362921;

    public static int levelUpFragment = 2131362922;

    public static int listview = 2131362934;

    public static int ll_arcade_language_selector = 2131362936;

    public static int menu_arcade_history = 2131362975;

    public static int menu_arcade_info = 2131362976;

    public static int menu_guide = 2131362980;

    public static int nav_arcade = 2131363026;

    public static int notReadyText = 2131363075;

    public static int nsv_arcade_user_metadata = 2131363082;

    public static int pager = 2131363113;

    public static int pb_loading = 2131363133;

    public static int player = 2131363142;

    public static int point_guide_view = 2131363143;

    public static int presentReceivedFragment = 2131363150;

    public static int presentResultFragment = 2131363151;

    public static int presentWaitingFragment = 2131363152;

    public static int progress_back = 2131363159;

    public static int progress_main = 2131363163;

    public static int progress_time = 2131363164;

    public static int rb_date_all = 2131363176;

    public static int rb_date_today = 2131363177;

    public static int rb_request_all = 2131363194;

    public static int rb_request_chat = 2131363195;

    public static int rb_request_image = 2131363196;

    public static int rb_request_text = 2131363198;

    public static int rb_request_video = 2131363200;

    public static int rb_status_all = 2131363204;

    public static int rb_status_fail = 2131363207;

    public static int rb_status_objection = 2131363208;

    public static int rb_status_pass = 2131363209;

    public static int rb_status_pending = 2131363210;

    public static int rb_type_all = 2131363213;

    public static int rb_type_chat = 2131363214;

    public static int rb_type_dictation = 2131363215;

    public static int rb_type_image_collect = 2131363216;

    public static int rb_type_qc = 2131363217;

    public static int rb_type_translation = 2131363218;

    public static int reason = 2131363220;

    public static int refresh = 2131363227;

    public static int reset = 2131363246;

    public static int rg_date_group = 2131363258;

    public static int rg_request_type = 2131363263;

    public static int rg_status_group = 2131363265;

    public static int rg_suitable = 2131363266;

    public static int rg_type_group = 2131363268;

    public static int rg_unsuitable = 2131363269;

    public static int rv_chat = 2131363282;

    public static int rv_language_list = 2131363293;

    public static int rv_list = 2131363294;

    public static int scrollView = 2131363328;

    public static int scrollview = 2131363330;

    public static int selectCaptionFragment = 2131363344;

    public static int speakingMissionGuideFragment = 2131363383;

    public static int speakingPlayFragment = 2131363384;

    public static int sttQcEditFragment = 2131363419;

    public static int sttQcMissionGuideFragment = 2131363420;

    public static int sttQcPlayFragment = 2131363421;

    public static int suitable_btn_close = 2131363424;

    public static int timeoutFragment = 2131363473;

    public static int toolbar = 2131363481;

    public static int tutorialEndFragment = 2131363500;

    public static int tutorialFragment = 2131363501;

    public static int tv_callout_desc = 2131363527;

    public static int tv_callout_title = 2131363529;

    public static int tv_content = 2131363558;

    public static int tv_content_type_tag = 2131363562;

    public static int tv_date_tag = 2131363577;

    public static int tv_date_title = 2131363578;

    public static int tv_deny_reason = 2131363587;

    public static int tv_desc = 2131363588;

    public static int tv_description = 2131363589;

    public static int tv_dst_language = 2131363598;

    public static int tv_empty = 2131363613;

    public static int tv_event_title = 2131363627;

    public static int tv_fail_caused_by_mt = 2131363633;

    public static int tv_gender_age_detail = 2131363640;

    public static int tv_gender_age_title = 2131363641;

    public static int tv_guide = 2131363645;

    public static int tv_hint = 2131363661;

    public static int tv_history = 2131363662;

    public static int tv_info = 2131363665;

    public static int tv_input_count = 2131363667;

    public static int tv_machine_translate = 2131363702;

    public static int tv_message = 2131363712;

    public static int tv_multiple = 2131363719;

    public static int tv_native_language_title = 2131363724;

    public static int tv_objection = 2131363735;

    public static int tv_origin = 2131363740;

    public static int tv_original_text = 2131363742;

    public static int tv_point = 2131363756;

    public static int tv_point_guide_desc = 2131363758;

    public static int tv_point_guide_title = 2131363759;

    public static int tv_progress = 2131363780;

    public static int tv_qc_state = 2131363787;

    public static int tv_qc_text = 2131363788;

    public static int tv_request_type_title = 2131363825;

    public static int tv_select_language = 2131363833;

    public static int tv_src_language = 2131363851;

    public static int tv_status_tag = 2131363854;

    public static int tv_status_title = 2131363855;

    public static int tv_talker = 2131363869;

    public static int tv_terms = 2131363870;

    public static int tv_study_language_detail = 2131376640;

    public static int tv_title = 2131363880;

    public static int tv_title_appropriate = 2131363881;

    public static int tv_title_inappropriate = 2131363885;

    public static int tv_translate = 2131363895;

    public static int tv_translate_text = 2131363897;

    public static int tv_type_tag = 2131363907;

    public static int tv_type_title = 2131363908;

    public static int unsuitable_btn_close = 2131363938;

    public static int userBirthDateFragment = 2131363942;

    public static int userGenderSelectFragment = 2131363943;

    public static int userRegionSelectFragment = 2131363944;

    public static int view_network_error = 2131363952;

    public static int webview = 2131363964;

    public static int cv_banner = 2131362274;

    public static int iv_banner = 2131367937;

    public static int iv_banner_play = 2131367938;

    public static int iv_shape = 2131367939;

    public static int tv_banner_play = 2131367940;

    public static int tv_banner_subtitle = 2131367941;

    public static int tv_banner_tag = 2131367942;

    public static int tv_banner_title = 2131367943;

    public static int action_arcadeIntro_to_arcadeUserMetadata = 2131367944;

    public static int action_arcadeUserMetadata_to_arcadeLanguageSelector = 2131367945;

    public static int action_arcadeUserMetadata_to_userGenderAge = 2131367946;

    public static int arcadeUserMetadata = 2131367947;

    public static int arcadeLanguageSelector = 2131367948;

    public static int userGenderAge = 2131367949;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_arcade_dashboard = 2131573248;

    public static int fragment_arcade_intro = 2131573249;

    public static int fragment_arcade_scoreboard = 2131573250;

    public static int fragment_user_gender_age = 2131573251;

    public static int holder_arcade_dashboard_banner = 2131573252;

    public static int holder_arcade_dashboard_feed = 2131573253;

    public static int holder_scoreboard_ranking = 2131573254;

    public static int holder_stat_card = 2131573255;

    public static int dialog_report_reasons_selection = 2131558483;

    public static int fragment_arcade = 2131558491;

    public static int fragment_arcade_card_objection = 2131558492;

    public static int fragment_arcade_chat_play = 2131558493;

    public static int fragment_arcade_chat_qc_play = 2131558494;

    public static int fragment_arcade_guide_tabs = 2131558495;

    public static int fragment_arcade_history = 2131558496;

    public static int fragment_arcade_history_filter = 2131558497;

    public static int fragment_arcade_image_play = 2131558498;

    public static int fragment_arcade_image_viewer = 2131558499;

    public static int fragment_arcade_language_selector = 2131558500;

    public static int fragment_arcade_play_host = 2131558501;

    public static int fragment_arcade_proofread = 2131558502;

    public static int fragment_arcade_text_play = 2131558503;

    public static int fragment_arcade_text_qc_play = 2131558504;

    public static int fragment_arcade_user_metadata = 2131558505;

    public static int fragment_arcade_video_dic_play = 2131558506;

    public static int fragment_arcade_video_dic_qc_play = 2131558507;

    public static int fragment_arcade_video_tr_play = 2131558508;

    public static int fragment_arcade_video_tr_qc_play = 2131558509;

    public static int fragment_arcade_webview = 2131558510;

    public static int fragment_image_dic = 2131558528;

    public static int fragment_image_dic_qc = 2131558529;

    public static int fragment_image_tr = 2131558530;

    public static int fragment_image_tr_qc = 2131558531;

    public static int holder_arcade_chat = 2131558598;

    public static int holder_arcade_history_chat = 2131558599;

    public static int holder_arcade_history_image = 2131558600;

    public static int holder_arcade_history_image_collect = 2131558601;

    public static int holder_arcade_history_proofread = 2131558602;

    public static int holder_arcade_history_text = 2131558603;

    public static int holder_arcade_history_video = 2131558604;

    public static int holder_arcade_intro = 2131558605;

    public static int holder_arcade_select_language_item = 2131558606;

    public static int holder_report_reason_item = 2131558673;

    public static int layout_arcade_chat_content = 2131558692;

    public static int layout_arcade_chat_content_title = 2131558693;

    public static int layout_arcade_chat_footer = 2131558694;

    public static int layout_arcade_chat_qc_content_title = 2131558695;

    public static int layout_arcade_chat_qc_footer = 2131558696;

    public static int layout_arcade_content_chat = 2131558697;

    public static int layout_arcade_content_image = 2131558698;

    public static int layout_arcade_content_proofread = 2131558699;

    public static int layout_arcade_evaluation_footer = 2131558700;

    public static int layout_arcade_history_bottom = 2131558701;

    public static int layout_arcade_history_content = 2131558702;

    public static int layout_arcade_history_filter = 2131558703;

    public static int layout_arcade_history_title = 2131558704;

    public static int layout_arcade_image_dic_content = 2131558705;

    public static int layout_arcade_image_qc_text = 2131558706;

    public static int layout_arcade_image_tr_content = 2131558707;

    public static int layout_arcade_image_viewer = 2131558708;

    public static int layout_arcade_play_header = 2131558709;

    public static int layout_arcade_proofread_content = 2131558710;

    public static int layout_arcade_proofread_evaluation_footer = 2131558711;

    public static int layout_arcade_text_qc_text = 2131558712;

    public static int layout_arcade_text_submit_footer = 2131558713;

    public static int layout_arcade_text_tr_content = 2131558714;

    public static int layout_arcade_tr_qc_content = 2131558715;

    public static int layout_arcade_video_dic_content = 2131558716;

    public static int layout_arcade_video_dic_qc_content = 2131558717;

    public static int layout_arcade_video_dic_qc_text = 2131558718;

    public static int layout_arcade_video_tr_content = 2131558719;

    public static int layout_arcade_video_tr_qc_content = 2131558720;

    public static int layout_arcade_youtube_player = 2131558721;

    public static int layout_chat_evaluation = 2131558729;

    public static int layout_evaluation = 2131558747;

    public static int layout_proofread_evaluation = 2131558768;

    public static int layout_stats_language_selector = 2131558788;

    public static int layout_using_language_campaign = 2131558803;
  }

  public static final class menu {
    private menu() {}

    public static int arcade_intro_menu = 2131689472;

    public static int menu_arcade_dashborad = 2131689479;

    public static int menu_arcade_history_filter = 2131689480;

    public static int menu_arcade_play = 2131689481;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_arcade = 2131820544;
  }
}
