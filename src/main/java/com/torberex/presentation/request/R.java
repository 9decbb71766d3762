package com.torberex.presentation.request;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int fragment_request_memo_option = 2131558573;
        public static int fragment_request_point_option = 2131558574;
        public static int fragment_request_related_field = 2131558575;
        public static int holder_related_field = 2131558672;

        private layout() {
        }
    }

    public static final class ViewId {
        public static int action_requestMemoOption_to_requestRelatedField = 2131361958;
        public static int action_requestPointOption_to_requestMemoOption = 2131361959;
        public static int br_language = 2131362081;
        public static int br_point = 2131362082;
        public static int btn_confirm = 2131362104;
        public static int btn_next = 2131362137;
        public static int btn_point_charge = 2131362145;
        public static int btn_recommend_point = 2131362147;
        public static int btn_related_field = 2131362151;
        public static int cb_hide_request = 2131362199;
        public static int cb_re_request = 2131362203;
        public static int container = 2131362252;
        public static int content = 2131362254;
        public static int divider = 2131362349;
        public static int edt_memo = 2131362388;
        public static int gl_bottom = 2131362451;
        public static int gl_end = 2131362454;
        public static int gl_start = 2131362455;
        public static int gl_top = 2131362456;
        public static int group_option = 2131362480;
        public static int iv_arrow_language = 2131362593;
        public static int iv_check = 2131362604;
        public static int iv_point_circle = 2131362658;
        public static int layout_memo = 2131362833;
        public static int nav_request = 2131363045;
        public static int pb_loading = 2131363133;
        public static int requestMemoOption = 2131363237;
        public static int requestPointOption = 2131363238;
        public static int requestRelatedField = 2131363239;
        public static int rv_point = 2131363300;
        public static int rv_related_field = 2131363309;
        public static int scrollView = 2131363328;
        public static int toolbar = 2131363481;
        public static int tv_error_point_description = 2131363622;
        public static int tv_lack_point = 2131363682;
        public static int tv_language_from = 2131363686;
        public static int tv_language_to = 2131363692;
        public static int tv_memo_title = 2131363711;
        public static int tv_my_point = 2131363720;
        public static int tv_option = 2131363738;
        public static int tv_option_title = 2131363739;
        public static int tv_point = 2131363756;
        public static int tv_point_description = 2131363757;
        public static int tv_point_sub_description = 2131363762;
        public static int tv_point_title = 2131363763;
        public static int tv_recommend = 2131363800;
        public static int tv_related_field_title = 2131363811;
        public static int tv_title = 2131363880;
        public static int tv_title_language = 2131363886;

        private ViewId() {
        }
    }

    public static final class navigation {
        public static int nav_request = 2131820560;

        private navigation() {
        }
    }
}
