package com.torberex.presentation.auth;

public final class R {
    private R() {}
    public static final class string {
        private string() {}

        public static int facebook_app_id=2132017334;
        public static int facebook_client_token=2132017335;
        public static int fb_login_protocol_scheme=2132017339;
        public static int kakao_auth_scheme=2132017359;
        public static int kakao_native_app_key=2132017360;
    }
    public static final class layout {
        private layout() {}

        public static int bottom_sheet_reset_password_select=2131558430;
        public static int dialog_reset_password_by_email=2131558484;
        public static int fragment_sign_in=2131558579;
        public static int fragment_sign_up_by_email=2131558580;
        public static int fragment_sign_up_by_sns=2131558581;
        public static int fragment_sign_up_navigator=2131558582;
        public static int fragment_sign_up_select=2131558583;
        public static int fragment_unlock_dormant=2131558591;
        public static int holder_dropdown_item=2131558625;
        public static int holder_sign_in=2131558676;
        public static int layout_sign_up_button=2131558784;
        public static int layout_sign_up_terms=2131558785;
        public static int fragment_phone_number_captcha=2131566848;
        public static int fragment_phone_number_exist_check=2131566849;
        public static int fragment_reset_password_by_phone=2131566850;
        public static int fragment_sign_up_by_phone=2131566851;
    }
    public static final class id {
        private id() {}

        public static int action_auth_to_resetPasswordByEmail=2131361877;
        public static int action_auth_to_signUpNavigator=2131361878;
        public static int action_signUpNavigator_to_signUpByEmail=2131361967;
        public static int action_signUpNavigator_to_signUpBySns=2131361968;
        public static int action_sign_in_to_sign_up_select=2131361969;
        public static int action_sign_up_select_to_resetPasswordByEmail=2131361970;
        public static int action_sign_up_select_to_signUpNavigator=2131361971;
        public static int auth=2131362043;
        public static int autoCompleteTextView=2131362046;
        public static int btn_already_signed=2131362092;
        public static int btn_cancel=2131362099;
        public static int btn_email=2131362111;
        public static int btn_login=2131362131;
        public static int btn_negative=2131362136;
        public static int btn_phone=2131362143;
        public static int btn_positive=2131362146;
        public static int btn_reset_password=2131362157;
        public static int btn_sign_up=2131362162;
        public static int btn_sign_up_email=2131362163;
        public static int btn_signup=2131362164;
        public static int btn_unlock=2131362179;
        public static int cb_age=2131362195;
        public static int cb_all=2131362196;
        public static int cb_event=2131362198;
        public static int cb_privacy=2131362201;
        public static int cb_privacy_optional=2131362202;
        public static int cb_service=2131362204;
        public static int divider1=2131362350;
        public static int divider2=2131362351;
        public static int gl_bottom=2131362451;
        public static int gl_end=2131362454;
        public static int gl_start=2131362455;
        public static int input_email=2131362562;
        public static int input_id=2131362566;
        public static int input_native_language=2131362571;
        public static int input_password=2131362573;
        public static int iv_icon=2131362630;
        public static int layout_container=2131362766;
        public static int layout_content=2131362767;
        public static int layout_signup_button=2131362883;
        public static int layout_terms=2131362891;
        public static int nav_auth=2131363028;
        public static int pb_loading=2131363133;
        public static int pwforget_signup_divider=2131363173;
        public static int resetPasswordByEmail=2131363247;
        public static int rv_sns=2131363314;
        public static int signUpByEmail=2131363363;
        public static int signUpBySns=2131363364;
        public static int signUpNavigator=2131363365;
        public static int sign_up_select=2131363366;
        public static int toolbar=2131363481;
        public static int tv_age=2131363512;
        public static int tv_all=2131363515;
        public static int tv_description=2131363589;
        public static int tv_description2=2131363590;
        public static int tv_divider=2131363595;
        public static int tv_event=2131363625;
        public static int tv_event_detail=2131363626;
        public static int tv_header=2131363656;
        public static int tv_language=2131363684;
        public static int tv_native_language_desc=2131363723;
        public static int tv_privacy=2131363769;
        public static int tv_privacy_detail=2131363770;
        public static int tv_privacy_optional=2131363771;
        public static int tv_privacy_optional_detail=2131363772;
        public static int tv_service=2131363841;
        public static int tv_service_detail=2131363842;
        public static int tv_title=2131363880;
        public static int tv_user_name=2131363913;
        public static int unlockDormant=2131363937;
        public static int action_passwordResetSelectorBottomSheet_to_resetPasswordByEmail=2131370240;
        public static int action_phoneNumberExistCheck_to_phoneNumberCaptcha=2131370241;
        public static int btn_phone_num_submit=2131370242;
        public static int btn_refresh_captcha=2131370243;
        public static int btn_request_again=2131370244;
        public static int btn_submit_change_password=2131370245;
        public static int btn_submit_code=2131370246;
        public static int content=2131362254;
        public static int edt_password=2131370247;
        public static int edt_password_new=2131370248;
        public static int edt_phone_number=2131370249;
        public static int et_captcha=2131370250;
        public static int et_code=2131370251;
        public static int group_captcha=2131370252;
        public static int group_code=2131370253;
        public static int guide_end=2131362496;
        public static int guide_start=2131362500;
        public static int input_captcha=2131370254;
        public static int input_code=2131370255;
        public static int input_password_confirm=2131370256;
        public static int input_phone_number=2131370257;
        public static int iv_captcha=2131370258;
        public static int iv_verify=2131370259;
        public static int passwordResetSelectorBottomSheet=2131370260;
        public static int phoneNumberCaptcha=2131370261;
        public static int phoneNumberExistCheck=2131370262;
        public static int resetPasswordByPhone=2131370263;
        public static int signUpByPhone=2131370264;
        public static int tv_desc=2131363588;
        public static int tv_phone=2131370265;
    }
    public static final class navigation {
        private navigation() {}

        public static int nav_auth=2131820546;
    }
}
