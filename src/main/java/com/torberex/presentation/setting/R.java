package com.torberex.presentation.setting;

public final class R {
    private R() {}

    public static final class navigation {
        public static int nav_setting = 2131820561;

        private navigation() {}
    }

    public static final class layout {
        public static int dialog_password_change = 2131558481;

        public static int fragment_account_info = 2131558490;

        public static int fragment_faq_list = 2131558525;

        public static int fragment_language_selector = 2131558534;

        public static int fragment_leave_service = 2131558537;

        public static int fragment_setting_country = 2131558577;

        public static int fragment_setting_version_check = 2131558578;

        public static int holder_country = 2131558622;

        public static int holder_faq_header = 2131558634;

        public static int holder_faq_item = 2131558635;

        public static int holder_language_select = 2131558641;

        public static int holder_noti_crowd_using_language = 2131558650;

        public static int layout_terms_list_bottom_sheet = 2131558792;

        public static int row_spinner_dropdown_item = 2131558899;

        public static int row_spinner_item = 2131558900;

        private layout() {}
    }

    public static final class id {
        public static int accountInfo = 2131361845;

        public static int action_accountInfo_to_leaveService = 2131361860;

        public static int action_setting_to_accountInfo = 2131361962;

        public static int action_setting_to_languageSelector = 2131361963;

        public static int action_setting_to_notificationSettings = 2131361964;

        public static int action_setting_to_settingCountry = 2131361965;

        public static int action_setting_to_settingVersionCheck = 2131361966;

        public static int btn_close = 2131362101;

        public static int btn_del_account = 2131362107;

        public static int btn_leave_service = 2131362130;

        public static int btn_negative = 2131362136;

        public static int btn_positive = 2131362146;

        public static int btn_sign_out = 2131362161;

        public static int btn_update = 2131362181;

        public static int cb_using_language = 2131362206;

        public static int container = 2131362252;

        public static int divider = 2131362349;

        public static int et_search = 2131362410;

        public static int input_check_password = 2131362558;

        public static int input_current_password = 2131362560;

        public static int input_new_password = 2131362572;

        public static int input_password = 2131362573;

        public static int input_reason = 2131362574;

        public static int input_search = 2131362576;

        public static int iv_arrow = 2131362592;

        public static int iv_check = 2131362604;

        public static int iv_icon = 2131362630;

        public static int iv_verify_email = 2131362697;

        public static int languageSelector = 2131362705;

        public static int layout_account = 2131362731;

        public static int layout_account_content = 2131362732;

        public static int layout_contact = 2131362764;

        public static int layout_contact_email = 2131362765;

        public static int layout_content = 2131362767;

        public static int layout_content_scrollview = 2131362774;

        public static int layout_email = 2131362794;

        public static int layout_phone = 2131362842;

        public static int layout_pwd = 2131362854;

        public static int layout_username = 2131362906;

        public static int layout_verify_email = 2131362908;

        public static int leaveService = 2131362917;

        public static int nav_setting = 2131363046;

        public static int notificationSettings = 2131363077;

        public static int pb_loading = 2131363133;

        public static int rb_dislike_point_purchase = 2131363179;

        public static int rb_etc = 2131363180;

        public static int rb_hard_use = 2131363182;

        public static int rb_no_used = 2131363187;

        public static int rb_want_new_account = 2131363219;

        public static int rg_reason = 2131363261;

        public static int rv_country = 2131363284;

        public static int rv_faq = 2131363287;

        public static int rv_language = 2131363292;

        public static int scrollview = 2131363330;

        public static int seperator = 2131363350;

        public static int setting = 2131363351;

        public static int settingCountry = 2131363352;

        public static int settingVersionCheck = 2131363353;

        public static int toolbar = 2131363481;

        public static int tv_answer = 2131363518;

        public static int tv_change_password = 2131363543;

        public static int tv_contact_email = 2131363556;

        public static int tv_contact_email_title = 2131363557;

        public static int tv_country = 2131363564;

        public static int tv_current_version = 2131363573;

        public static int tv_email = 2131363610;

        public static int tv_email_title = 2131363611;

        public static int tv_faq_title = 2131363635;

        public static int tv_language = 2131363684;

        public static int tv_language_desc = 2131363685;

        public static int tv_language_name = 2131363689;

        public static int tv_mobile = 2131363715;

        public static int tv_mobile_empty = 2131363716;

        public static int tv_mobile_title = 2131363717;

        public static int tv_password = 2131363753;

        public static int tv_pwd = 2131363785;

        public static int tv_pwd_title = 2131363786;

        public static int tv_question = 2131363793;

        public static int tv_resend_verification_email = 2131363826;

        public static int tv_status = 2131363853;

        public static int tv_terms_location = 2131363871;

        public static int tv_terms_privacy = 2131363872;

        public static int tv_terms_service = 2131363873;

        public static int tv_title = 2131363880;

        public static int tv_username = 2131363914;

        public static int tv_username_title = 2131363915;

        public static int tv_verify_email = 2131363919;

        public static int tv_verify_email_desc = 2131363920;

        public static int view_network_error = 2131363952;

        private id() {}
    }

    public static final class string {
        public static int store_name = 2132017553;

        private string() {}
    }
}
