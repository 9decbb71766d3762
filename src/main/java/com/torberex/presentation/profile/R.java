package com.torberex.presentation.profile;

public final class R {
  private R() {
  }

  public static final class id {
    public static int action_editQualification_to_relateFieldSelector = 2131361895;

    public static int action_profile_to_editExperience = 2131361946;

    public static int action_profile_to_editIntroduction = 2131361947;

    public static int action_profile_to_editQualification = 2131361948;

    public static int br_tag = 2131362083;

    public static int br_top = 2131362084;

    public static int br_user_name = 2131362085;

    public static int btn_apply = 2131362093;

    public static int btn_edit_self_introduction = 2131362110;

    public static int btn_save = 2131362159;

    public static int btn_submit = 2131362166;

    public static int container = 2131362252;

    public static int divider_abroad = 2131362356;

    public static int divider_certification = 2131362357;

    public static int divider_education = 2131362358;

    public static int divider_related_field = 2131362359;

    public static int divider_work_type = 2131362361;

    public static int editExperience = 2131362381;

    public static int editIntroduction = 2131362382;

    public static int editQualification = 2131362383;

    public static int input_capacity = 2131362556;

    public static int input_certificate_name = 2131362557;

    public static int input_country_name = 2131362559;

    public static int input_description = 2131362561;

    public static int input_employer = 2131362563;

    public static int input_grade = 2131362565;

    public static int input_issuer_name = 2131362567;

    public static int input_major_name = 2131362568;

    public static int input_minor_name = 2131362569;

    public static int input_name = 2131362570;

    public static int input_school_name = 2131362575;

    public static int input_self_introduction = 2131362577;

    public static int input_skill = 2131362578;

    public static int iv_badge = 2131362594;

    public static int iv_profile = 2131362661;

    public static int iv_profile_edit = 2131362667;

    public static int iv_quote = 2131362669;

    public static int iv_related_field = 2131362672;

    public static int iv_select = 2131362677;

    public static int lay_edit_capacity = 2131362716;

    public static int lay_edit_related_field = 2131362717;

    public static int lay_edit_skill = 2131362718;

    public static int layout_abroad = 2131362730;

    public static int layout_certificate = 2131362759;

    public static int layout_content = 2131362767;

    public static int layout_date = 2131362782;

    public static int layout_delete = 2131362783;

    public static int layout_education = 2131362793;

    public static int layout_header = 2131362809;

    public static int layout_header_separator = 2131362810;

    public static int layout_language_info = 2131362819;

    public static int layout_pro_language = 2131362848;

    public static int layout_qualification = 2131362856;

    public static int layout_qualification_abroad = 2131362857;

    public static int layout_qualification_certification = 2131362858;

    public static int layout_qualification_education = 2131362859;

    public static int layout_qualification_related_field = 2131362860;

    public static int layout_qualification_skill = 2131362861;

    public static int layout_qualification_work_type = 2131362862;

    public static int layout_related_field = 2131362866;

    public static int layout_resume = 2131362874;

    public static int layout_self_introduction = 2131362879;

    public static int layout_self_introduction_content = 2131362880;

    public static int layout_skill = 2131362884;

    public static int layout_src_language = 2131362885;

    public static int layout_sticky = 2131362887;

    public static int layout_user_overview = 2131362903;

    public static int layout_user_overview_content = 2131362904;

    public static int layout_user_profile = 2131362905;

    public static int layout_using_language = 2131362907;

    public static int layout_work_experience = 2131362912;

    public static int layout_work_experience_content = 2131362913;

    public static int layout_work_type = 2131362914;

    public static int menu_report = 2131362984;

    public static int menu_share = 2131362987;

    public static int nav_profile = 2131363043;

    public static int pb_loading = 2131363133;

    public static int profile = 2131363157;

    public static int rb_full_time = 2131363181;

    public static int rb_part_time = 2131363188;

    public static int relateFieldSelector = 2131363229;

    public static int reset = 2131363246;

    public static int rg_work_type = 2131363270;

    public static int rv_abroad = 2131363278;

    public static int rv_badge = 2131363280;

    public static int rv_certification = 2131363281;

    public static int rv_education = 2131363285;

    public static int rv_pro_language = 2131363302;

    public static int rv_qualification = 2131363308;

    public static int rv_related_field = 2131363309;

    public static int rv_work_experience = 2131363318;

    public static int scrollView = 2131363328;

    public static int spacer = 2131363382;

    public static int tabLayout = 2131363434;

    public static int toolbar = 2131363481;

    public static int tv_abroad_title = 2131363504;

    public static int tv_capacity_title = 2131363532;

    public static int tv_capacity_unit = 2131363533;

    public static int tv_certificate_name = 2131363541;

    public static int tv_certification_title = 2131363542;

    public static int tv_country = 2131363564;

    public static int tv_country_name = 2131363565;

    public static int tv_date = 2131363574;

    public static int tv_date_between = 2131363575;

    public static int tv_date_from = 2131363576;

    public static int tv_date_to = 2131363579;

    public static int tv_delete = 2131363586;

    public static int tv_detail = 2131363593;

    public static int tv_dot = 2131363596;

    public static int tv_dst_language_origin = 2131363599;

    public static int tv_education_title = 2131363609;

    public static int tv_employer = 2131363612;

    public static int tv_empty = 2131363613;

    public static int tv_grade = 2131363642;

    public static int tv_header = 2131363656;

    public static int tv_input_related_name = 2131363669;

    public static int tv_issuer = 2131363672;

    public static int tv_issuer_name = 2131363673;

    public static int tv_language_info_layout = 2131363687;

    public static int tv_major = 2131363703;

    public static int tv_major_name = 2131363704;

    public static int tv_minor = 2131363713;

    public static int tv_minor_name = 2131363714;

    public static int tv_name = 2131363721;

    public static int tv_native_language = 2131363722;

    public static int tv_pro_tag = 2131363777;

    public static int tv_pro_title = 2131363778;

    public static int tv_qualification_edit = 2131363791;

    public static int tv_qualification_title = 2131363792;

    public static int tv_related_field = 2131363810;

    public static int tv_related_field_title = 2131363811;

    public static int tv_school_name = 2131363832;

    public static int tv_self_introduction = 2131363839;

    public static int tv_skill = 2131363848;

    public static int tv_skill_title = 2131363849;

    public static int tv_src_language_origin = 2131363852;

    public static int tv_title_date = 2131363883;

    public static int tv_title_employer = 2131363884;

    public static int tv_title_name = 2131363888;

    public static int tv_user_name = 2131363913;

    public static int tv_work_edit = 2131363928;

    public static int tv_work_title = 2131363929;

    public static int tv_work_type = 2131363930;

    public static int tv_work_unit = 2131363931;

    public static int view_network_error = 2131363952;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_edit_experience = 2131558516;

    public static int fragment_edit_introduction = 2131558517;

    public static int fragment_edit_qualification = 2131558518;

    public static int fragment_profile = 2131558558;

    public static int fragment_relate_field = 2131558565;

    public static int holder_abroad = 2131558594;

    public static int holder_adapter_space_16dp = 2131558595;

    public static int holder_badge = 2131558614;

    public static int holder_certification = 2131558616;

    public static int holder_edit_abroad = 2131558626;

    public static int holder_edit_capacity = 2131558627;

    public static int holder_edit_certificate = 2131558628;

    public static int holder_edit_education = 2131558629;

    public static int holder_edit_related_field = 2131558630;

    public static int holder_edit_skill = 2131558631;

    public static int holder_edit_work_experience = 2131558632;

    public static int holder_education = 2131558633;

    public static int holder_item_header = 2131558638;

    public static int holder_pro_language = 2131558661;

    public static int holder_relate_field = 2131558671;

    public static int holder_work_experience = 2131558687;

    public static int layout_pro_language = 2131558766;

    public static int layout_qualification = 2131558773;

    public static int layout_qualification_abroad = 2131558774;

    public static int layout_qualification_certification = 2131558775;

    public static int layout_qualification_education = 2131558776;

    public static int layout_qualification_related_field = 2131558777;

    public static int layout_qualification_skill = 2131558778;

    public static int layout_qualification_work_type = 2131558779;

    public static int layout_resume = 2131558781;

    public static int layout_self_introduction = 2131558783;

    public static int layout_user_overview = 2131558801;

    public static int layout_user_profile = 2131558802;

    public static int layout_work_experience = 2131558810;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_profile = 2131689488;

    public static int menu_relate_field = 2131689491;

    private menu() {
    }
  }

  public static final class navigation {
    public static int nav_profile = 2131820558;

    private navigation() {
    }
  }

  public static final class string {
    public static int between = 2132017183;

    private string() {
    }
  }
}
