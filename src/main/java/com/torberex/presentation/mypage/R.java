package com.torberex.presentation.mypage;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_setting = 2131231433;
  }

  public static final class id {
    private id() {}

    public static int action_languageTest_to_languageLevelPassDialog = 2131361920;

    public static int action_usingLanguageSelector_to_languageLevelSelector = 2131362001;

    public static int action_usingLanguage_to_languageLevelSelector = 2131362002;

    public static int action_usingLanguage_to_languageTest = 2131362003;

    public static int action_usingLanguage_to_usingLanguageSelector = 2131362004;

    public static int activityTabs = 2131362006;

    public static int appbar = 2131362023;

    public static int barrier_point = 2131362058;

    public static int btn_badge_requirement = 2131362095;

    public static int btn_buy_point = 2131362097;

    public static int btn_complete = 2131362103;

    public static int btn_edit = 2131362109;

    public static int btn_nav_faq = 2131362133;

    public static int btn_nav_store = 2131362134;

    public static int btn_submit = 2131362166;

    public static int btn_submit_coupon = 2131362168;

    public static int btn_switch_mode = 2131362172;

    public static int btn_test = 2131362174;

    public static int cb_answer = 2131362197;

    public static int confirm = 2131362247;

    public static int container = 2131362252;

    public static int container_test = 2131362253;

    public static int content = 2131362254;

    public static int cv_content = 2131362276;

    public static int cv_native_language = 2131362286;

    public static int cv_proofread = 2131362290;

    public static int cv_translate = 2131362298;

    public static int cv_using_language = 2131362300;

    public static int divider = 2131362349;

    public static int divider1 = 2131362350;

    public static int divider2 = 2131362351;

    public static int divider3 = 2131362352;

    public static int divider_1 = 2131362353;

    public static int divider_2 = 2131362354;

    public static int divider_3 = 2131362355;

    public static int et_input_coupon = 2131362406;

    public static int et_search = 2131362410;

    public static int gl_empty = 2131362453;

    public static int group_guest_guide = 2131362471;

    public static int group_guest_primary_text = 2131362472;

    public static int group_loading = 2131362474;

    public static int group_test = 2131362488;

    public static int group_user_primary_info = 2131362491;

    public static int input_search = 2131362576;

    public static int iv_add_language = 2131362589;

    public static int iv_arrow = 2131362592;

    public static int iv_badge = 2131362594;

    public static int iv_close = 2131362605;

    public static int iv_complete = 2131362607;

    public static int iv_delete = 2131362619;

    public static int iv_empty = 2131362622;

    public static int iv_illust = 2131362633;

    public static int iv_language = 2131362640;

    public static int iv_profile = 2131362661;

    public static int iv_quote = 2131362669;

    public static int languageLevelPassDialog = 2131362703;

    public static int languageLevelSelector = 2131362704;

    public static int languageTest = 2131362706;

    public static int lay_add_language = 2131362713;

    public static int lay_native_language = 2131362721;

    public static int layout_answer = 2131362736;

    public static int layout_badges = 2131362752;

    public static int layout_charged_point = 2131362760;

    public static int layout_content = 2131362767;

    public static int layout_divider = 2131362790;

    public static int layout_earned_point = 2131362792;

    public static int layout_empty = 2131362795;

    public static int layout_expire_point = 2131362800;

    public static int layout_grade = 2131362808;

    public static int layout_langauge = 2131362817;

    public static int layout_language = 2131362818;

    public static int layout_language_title = 2131362823;

    public static int layout_loading = 2131362830;

    public static int layout_menus = 2131362835;

    public static int layout_profile = 2131362849;

    public static int layout_proofread = 2131362850;

    public static int layout_self_introduction = 2131362879;

    public static int layout_status = 2131362886;

    public static int layout_test_content = 2131362892;

    public static int layout_translate = 2131362896;

    public static int layout_user_overview = 2131362903;

    public static int layout_user_overview_content = 2131362904;

    public static int layout_using_language = 2131362907;

    public static int ll_tab_container = 2131362939;

    public static int menu_event = 2131362977;

    public static int menu_info = 2131362981;

    public static int menu_my_activity = 2131362982;

    public static int menu_point = 2131362983;

    public static int menu_select_language = 2131362986;

    public static int menu_store = 2131362988;

    public static int myPoint = 2131363024;

    public static int my_page = 2131363025;

    public static int nav_my_page = 2131363039;

    public static int notification = 2131363076;

    public static int pager = 2131363113;

    public static int pb_accuracy = 2131363129;

    public static int pb_badge = 2131363130;

    public static int pb_communication = 2131363131;

    public static int pb_deadline = 2131363132;

    public static int pb_loading = 2131363133;

    public static int pb_price = 2131363134;

    public static int rb_level_fluent = 2131363183;

    public static int rb_level_high = 2131363184;

    public static int rb_level_low = 2131363185;

    public static int rb_level_mid = 2131363186;

    public static int rg_level = 2131363259;

    public static int rv_badge = 2131363280;

    public static int rv_point_history = 2131363301;

    public static int rv_proofread = 2131363303;

    public static int rv_translate = 2131363316;

    public static int scrollView = 2131363328;

    public static int scrollview = 2131363330;

    public static int setting = 2131363351;

    public static int srl_my_page = 2131363397;

    public static int srl_point = 2131363398;

    public static int statistics_tab = 2131363409;

    public static int toolbar = 2131363481;

    public static int tv_accuracy = 2131363505;

    public static int tv_accuracy_title = 2131363506;

    public static int tv_add_language = 2131363507;

    public static int tv_arrow = 2131363519;

    public static int tv_badge_requirement = 2131363523;

    public static int tv_charged_point = 2131363544;

    public static int tv_charged_point_desc = 2131363545;

    public static int tv_charged_point_title = 2131363546;

    public static int tv_communication = 2131363551;

    public static int tv_communication_title = 2131363552;

    public static int tv_complete_description = 2131363554;

    public static int tv_complete_title = 2131363555;

    public static int tv_country = 2131363564;

    public static int tv_date = 2131363574;

    public static int tv_deadline = 2131363581;

    public static int tv_deadline_title = 2131363585;

    public static int tv_desc = 2131363588;

    public static int tv_earn_point = 2131363603;

    public static int tv_earn_point_title = 2131363604;

    public static int tv_earned_point = 2131363605;

    public static int tv_earned_point_desc = 2131363606;

    public static int tv_earned_point_title = 2131363607;

    public static int tv_empty = 2131363613;

    public static int tv_empty_desc = 2131363614;

    public static int tv_empty_language = 2131363615;

    public static int tv_empty_title = 2131363619;

    public static int tv_expire_point = 2131363629;

    public static int tv_expire_point_desc = 2131363630;

    public static int tv_expire_point_title = 2131363631;

    public static int tv_grade = 2131363642;

    public static int tv_holding_point = 2131363664;

    public static int tv_language = 2131363684;

    public static int tv_language_from = 2131363686;

    public static int tv_language_name = 2131363689;

    public static int tv_language_title = 2131363691;

    public static int tv_language_to = 2131363692;

    public static int tv_level = 2131363693;

    public static int tv_login = 2131363701;

    public static int tv_native_language = 2131363722;

    public static int tv_native_language_desc = 2131363723;

    public static int tv_native_language_title = 2131363724;

    public static int tv_participate_average = 2131363745;

    public static int tv_participate_average_title = 2131363746;

    public static int tv_participate_count = 2131363747;

    public static int tv_participate_title = 2131363748;

    public static int tv_percent = 2131363754;

    public static int tv_plz_sign_in = 2131363755;

    public static int tv_point = 2131363756;

    public static int tv_point_list = 2131363760;

    public static int tv_positive = 2131363764;

    public static int tv_price = 2131363766;

    public static int tv_price_title = 2131363768;

    public static int tv_proofread = 2131363781;

    public static int tv_question = 2131363793;

    public static int tv_recommend_count = 2131363801;

    public static int tv_recommend_title = 2131363804;

    public static int tv_self_introduction = 2131363839;

    public static int tv_test_count = 2131363874;

    public static int tv_title = 2131363880;

    public static int tv_title_coupon = 2131363882;

    public static int tv_title_language = 2131363886;

    public static int tv_title_level = 2131363887;

    public static int tv_total_point = 2131363892;

    public static int tv_translate = 2131363895;

    public static int tv_username = 2131363914;

    public static int tv_using_language_title = 2131363917;

    public static int usingLanguage = 2131363945;

    public static int usingLanguageSelector = 2131363946;

    public static int view_network_error = 2131363952;
  }

  public static final class layout {
    private layout() {}

    public static int dialog_language_level_pass = 2131558478;

    public static int dialog_signup_complete = 2131558485;

    public static int fragment_badge_statistics = 2131558513;

    public static int fragment_crowd_statistics = 2131558515;

    public static int fragment_language_level_selector = 2131558533;

    public static int fragment_language_setting = 2131558535;

    public static int fragment_language_test = 2131558536;

    public static int fragment_my_page = 2131558540;

    public static int fragment_my_point = 2131558541;

    public static int fragment_pro_statistics = 2131558556;

    public static int fragment_statistics_tabs = 2131558586;

    public static int fragment_using_language_selector = 2131558592;

    public static int holder_badge_statistics = 2131558615;

    public static int holder_crowd_statistics = 2131558624;

    public static int holder_my_point_empty = 2131558645;

    public static int holder_my_point_history = 2131558646;

    public static int holder_my_point_history_header = 2131558647;

    public static int holder_pro_statistics = 2131558664;

    public static int layout_select_using_language = 2131558782;

    public static int layout_using_language_setting = 2131558805;

    public static int layout_using_language_test_awnser = 2131558807;
  }

  public static final class menu {
    private menu() {}

    public static int menu_language_level_select = 2131689483;

    public static int menu_my_page = 2131689485;

    public static int menu_using_language = 2131689493;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_my_page = 2131820554;
  }

  public static final class string {
    private string() {}

    public static int notification = 2132017526;

    public static int setting = 2132017549;
  }
}
