package com.torberex.design.system;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_enter = 2130968604;

    public static int fade_exit = 2130968605;

    public static int move_in_enter = 2130968621;

    public static int move_out_exit = 2130968622;

    public static int none = 2130968630;

    public static int slide_in_enter = 2130968632;

    public static int slide_in_exit = 2130968633;

    public static int slide_out_enter = 2130968634;

    public static int slide_out_exit = 2130968635;
  }

  public static final class array {
    private array() {}

    public static int refresh_colors = 2130903040;
  }

  public static final class attr {
    private attr() {}

    public static int actionIcon = 2130771986;

    public static int helper = 2130772603;

    public static int hint = 2130772613;

    public static int label = 2130772693;

    public static int maxBlock = 2130772874;

    public static int maxLength = 2130772879;

    public static int multiline = 2130772949;

    public static int prefix = 2130773028;

    public static int size = 2130773122;

    public static int startIcon = 2130773146;
  }

  public static final class bool {
    private bool() {}

    public static int isLightMode = 2131034118;
  }

  public static final class color {
    private color() {}

    public static int bg_default_base = 2131099682;

    public static int bg_default_elevated = 2131099683;

    public static int bg_grouped_base = 2131099684;

    public static int bg_grouped_elevated = 2131099685;

    public static int bg_grouped_upperbase = 2131099686;

    public static int black = 2131099687;

    public static int black_low_alpha = 2131099688;

    public static int blue_05 = 2131099689;

    public static int blue_10 = 2131099690;

    public static int blue_20 = 2131099691;

    public static int blue_30 = 2131099692;

    public static int blue_40 = 2131099693;

    public static int blue_50 = 2131099694;

    public static int blue_60 = 2131099695;

    public static int blue_70 = 2131099696;

    public static int blue_80 = 2131099697;

    public static int blue_90 = 2131099698;

    public static int blue_light = 2131099699;

    public static int blue_pastel = 2131099700;

    public static int blue_soft = 2131099701;

    public static int gray_05 = 2131099824;

    public static int gray_10 = 2131099825;

    public static int gray_20 = 2131099826;

    public static int gray_30 = 2131099827;

    public static int gray_40 = 2131099828;

    public static int gray_50 = 2131099829;

    public static int gray_60 = 2131099830;

    public static int gray_70 = 2131099831;

    public static int gray_80 = 2131099832;

    public static int gray_90 = 2131099833;

    public static int green_05 = 2131099834;

    public static int green_10 = 2131099835;

    public static int green_20 = 2131099836;

    public static int green_30 = 2131099837;

    public static int green_40 = 2131099838;

    public static int green_50 = 2131099839;

    public static int green_60 = 2131099840;

    public static int green_70 = 2131099841;

    public static int green_80 = 2131099842;

    public static int green_90 = 2131099843;

    public static int green_light = 2131099844;

    public static int green_pastel = 2131099845;

    public static int green_soft = 2131099846;

    public static int icon_checkbox = 2131099849;

    public static int label_on_bg_primary = 2131099850;

    public static int label_on_bg_secondary = 2131099851;

    public static int label_on_bg_tertiary = 2131099852;

    public static int label_on_tint_primary = 2131099853;

    public static int label_on_tint_secondary = 2131099854;

    public static int label_on_tint_tertiary = 2131099855;

    public static int menu_stroke_background = 2131100455;

    public static int mint_light = 2131100456;

    public static int mint_pastel = 2131100457;

    public static int mint_soft = 2131100458;

    public static int mtrl_textinput_default_box_stroke_color = 2131100509;

    public static int mtrl_textinput_disabled_color = 2131100510;

    public static int navy_05 = 2131100514;

    public static int navy_10 = 2131100515;

    public static int navy_20 = 2131100516;

    public static int navy_30 = 2131100517;

    public static int navy_40 = 2131100518;

    public static int navy_50 = 2131100519;

    public static int navy_60 = 2131100520;

    public static int navy_70 = 2131100521;

    public static int navy_80 = 2131100522;

    public static int navy_90 = 2131100523;

    public static int navy_light = 2131100524;

    public static int navy_pastel = 2131100525;

    public static int navy_soft = 2131100526;

    public static int orange_05 = 2131100530;

    public static int orange_10 = 2131100531;

    public static int orange_20 = 2131100532;

    public static int orange_30 = 2131100533;

    public static int orange_40 = 2131100534;

    public static int orange_50 = 2131100535;

    public static int orange_60 = 2131100536;

    public static int orange_70 = 2131100537;

    public static int orange_80 = 2131100538;

    public static int orange_90 = 2131100539;

    public static int orange_light = 2131100540;

    public static int orange_pastel = 2131100541;

    public static int orange_soft = 2131100542;

    public static int overlay_basic = 2131100543;

    public static int overlay_basic_disabled = 2131100544;

    public static int overlay_thick = 2131100545;

    public static int overlay_thick_disabled = 2131100546;

    public static int overlay_thin = 2131100547;

    public static int overlay_thin_blue = 2131100548;

    public static int overlay_thin_disabled = 2131100549;

    public static int red_05 = 2131100559;

    public static int red_10 = 2131100560;

    public static int red_20 = 2131100561;

    public static int red_30 = 2131100562;

    public static int red_40 = 2131100563;

    public static int red_50 = 2131100564;

    public static int red_60 = 2131100565;

    public static int red_70 = 2131100566;

    public static int red_80 = 2131100567;

    public static int red_90 = 2131100568;

    public static int red_light = 2131100569;

    public static int red_pastel = 2131100570;

    public static int red_soft = 2131100571;

    public static int ripple_highlight = 2131100572;

    public static int ripple_on_bg = 2131100575;

    public static int ripple_on_tint = 2131100576;

    public static int separator = 2131100587;

    public static int system_black = 2131100595;

    public static int system_blue = 2131100596;

    public static int system_blue_disable = 2131100597;

    public static int system_gray1 = 2131100598;

    public static int system_gray2 = 2131100599;

    public static int system_gray3 = 2131100600;

    public static int system_gray3_disable = 2131100601;

    public static int system_gray4 = 2131100602;

    public static int system_gray5 = 2131100603;

    public static int system_gray6 = 2131100604;

    public static int system_green = 2131100605;

    public static int system_inverse = 2131100606;

    public static int system_navy = 2131100607;

    public static int system_orange = 2131100608;

    public static int system_red = 2131100609;

    public static int system_teal = 2131100610;

    public static int system_white = 2131100611;

    public static int system_yellow = 2131100612;

    public static int system_yellow_alpha_12 = 2131100613;

    public static int teal_05 = 2131100614;

    public static int teal_10 = 2131100615;

    public static int teal_20 = 2131100616;

    public static int teal_30 = 2131100617;

    public static int teal_40 = 2131100618;

    public static int teal_50 = 2131100619;

    public static int teal_60 = 2131100620;

    public static int teal_70 = 2131100621;

    public static int teal_80 = 2131100622;

    public static int teal_90 = 2131100623;

    public static int text_btn_primary_fill = 2131100624;

    public static int text_btn_primary_ghost = 2131100625;

    public static int text_btn_primary_outline = 2131100626;

    public static int text_btn_secondary_fill = 2131100627;

    public static int text_btn_secondary_ghost = 2131100628;

    public static int text_btn_secondary_outline = 2131100629;

    public static int transparent = 2131100632;

    public static int violet_light = 2131100635;

    public static int violet_pastel = 2131100636;

    public static int violet_soft = 2131100637;

    public static int white = 2131100638;

    public static int yellow_05 = 2131100639;

    public static int yellow_10 = 2131100640;

    public static int yellow_20 = 2131100641;

    public static int yellow_30 = 2131100642;

    public static int yellow_40 = 2131100643;

    public static int yellow_50 = 2131100644;

    public static int yellow_60 = 2131100645;

    public static int yellow_70 = 2131100646;

    public static int yellow_80 = 2131100647;

    public static int yellow_90 = 2131100648;

    public static int yellow_light = 2131100649;

    public static int yellow_pastel = 2131100650;

    public static int yellow_soft = 2131100651;
  }

  public static final class dimen {
    private dimen() {}

    public static int btn_radius_normal = 2131165270;

    public static int btn_radius_small = 2131165271;

    public static int btn_stroke_thickness = 2131165272;

    public static int default_elevation = 2131165314;

    public static int dialog_content_max_width = 2131165363;

    public static int dialog_max_width = 2131165364;

    public static int dialog_min_width = 2131165365;

    public static int dialog_radius_normal = 2131165366;

    public static int elevation_3 = 2131165370;

    public static int font_05 = 2131165374;

    public static int font_10 = 2131165375;

    public static int font_20 = 2131165376;

    public static int font_30 = 2131165377;

    public static int font_40 = 2131165378;

    public static int font_50 = 2131165379;

    public static int font_60 = 2131165380;

    public static int font_70 = 2131165381;

    public static int font_80 = 2131165382;

    public static int font_90 = 2131165383;

    public static int guide_image_max_width = 2131165384;

    public static int icon_12 = 2131165393;

    public static int icon_16 = 2131165394;

    public static int icon_20 = 2131165395;

    public static int icon_24 = 2131165396;

    public static int icon_28 = 2131165397;

    public static int icon_32 = 2131165398;

    public static int icon_48 = 2131165399;

    public static int icon_56 = 2131165400;

    public static int image_size_80 = 2131165402;

    public static int input_radius = 2131165403;

    public static int input_stroke_thickness = 2131165404;

    public static int lottie_100 = 2131165408;

    public static int progress_180 = 2131166049;

    public static int radius_2 = 2131166050;

    public static int radius_8 = 2131166051;

    public static int radius_point = 2131166054;

    public static int rtl_automirror_scale = 2131166055;

    public static int rv_max_height = 2131166056;

    public static int size_220 = 2131166057;

    public static int space_0 = 2131166059;

    public static int space_100 = 2131166060;

    public static int space_12 = 2131166061;

    public static int space_12_minus = 2131166062;

    public static int space_14 = 2131166063;

    public static int space_16 = 2131166064;

    public static int space_2 = 2131166065;

    public static int space_20 = 2131166066;

    public static int space_24 = 2131166067;

    public static int space_32 = 2131166068;

    public static int space_4 = 2131166069;

    public static int space_40 = 2131166070;

    public static int space_48 = 2131166071;

    public static int space_56 = 2131166072;

    public static int space_64 = 2131166073;

    public static int space_72 = 2131166074;

    public static int space_8 = 2131166075;

    public static int space_80 = 2131166076;

    public static int tablet_max_width = 2131166081;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_appbar = 2131230885;

    public static int bg_arcade_divider = 2131230890;

    public static int bg_bottom_sheet = 2131230893;

    public static int bg_btn_floating_blue_40 = 2131230895;

    public static int bg_btn_floating_primary_oval = 2131230901;

    public static int bg_btn_floating_primary_round_118dp = 2131230902;

    public static int bg_btn_floating_secondary_oval = 2131230903;

    public static int bg_btn_floating_secondary_round_118dp = 2131230904;

    public static int bg_btn_ghost_round_6dp = 2131230905;

    public static int bg_btn_ghost_round_8dp = 2131230906;

    public static int bg_btn_primary_fill_round_6dp = 2131230907;

    public static int bg_btn_primary_fill_round_8dp = 2131230908;

    public static int bg_btn_primary_outline_4dp = 2131230909;

    public static int bg_btn_primary_outline_6dp = 2131230910;

    public static int bg_btn_primary_outline_8dp = 2131230911;

    public static int bg_btn_radio_outline_6dp = 2131230912;

    public static int bg_btn_secondary_fill_round_6dp = 2131230913;

    public static int bg_btn_secondary_fill_round_8dp = 2131230914;

    public static int bg_btn_secondary_outline_6dp = 2131230915;

    public static int bg_btn_secondary_outline_8dp = 2131230916;

    public static int bg_btn_secondary_outline_8dp_fill_white = 2131230917;

    public static int bg_button_round_32dp_white = 2131230920;

    public static int bg_circle_default_elevated = 2131230923;

    public static int bg_circle_white = 2131230925;

    public static int bg_circle_yellow = 2131230926;

    public static int bg_dialog = 2131230929;

    public static int bg_error_rect_stroke_radius_2dp = 2131230930;

    public static int bg_input = 2131230933;

    public static int bg_input_disabled = 2131230934;

    public static int bg_input_error = 2131230935;

    public static int bg_input_focused = 2131230936;

    public static int bg_menu_grouped_upperbase = 2131230949;

    public static int bg_overlay_thin_radius_8dp = 2131230957;

    public static int bg_rect_stroke = 2131230975;

    public static int bg_request_round = 2131230976;

    public static int bg_ripple_oval = 2131230977;

    public static int bg_round_44dp_overlay_thin = 2131230985;

    public static int bg_round_8dp_gray_70 = 2131230995;

    public static int bg_stroke_blue = 2131231006;

    public static int bg_system_gray4_round_118dp = 2131231009;

    public static int divider = 2131231096;

    public static int ic_arrow_17dp = 2131231115;

    public static int ic_arrow_20dp = 2131231116;

    public static int ic_arrow_back = 2131231118;
  }

  public static final class font {
    private font() {}

    public static int font_regular = 2131296256;

    public static int pretendard_regular = 2131296257;
  }

  public static final class id {
    private id() {}

    public static int box_input = 2131362078;

    public static int btn_action = 2131362091;

    public static int container = 2131362252;

    public static int et_input = 2131362405;

    public static int iv_icon_start = 2131362631;

    public static int iv_illust = 2131362633;

    public static int layout_button = 2131362756;

    public static int tv_helper = 2131363660;

    public static int tv_input_counter = 2131363668;

    public static int tv_label = 2131363674;

    public static int tv_message = 2131363712;

    public static int tv_negative = 2131363725;

    public static int tv_positive = 2131363764;

    public static int tv_prefix = 2131363765;

    public static int tv_title = 2131363880;
  }

  public static final class layout {
    private layout() {}

    public static int dialog_torberex_style = 2131558477;

    public static int layout_input = 2131558752;
  }

  public static final class style {
    private style() {}

    public static int AlertTitleStyle = 2132082690;

    public static int AppBarLayout = 2132082700;

    public static int BaseBottomSheetDialog = 2132082977;

    public static int BaseDialogFragmentStyle = 2132082978;

    public static int BaseDialogStyle = 2132082979;

    public static int BottomSheetStyle = 2132082981;

    public static int CounterTextAppearance = 2132082991;

    public static int ErrorTextAppearance = 2132082993;

    public static int ExposedDropdownMenu = 2132082994;

    public static int FadeInOut = 2132082995;

    public static int TorberexBtn = 2132082996;

    public static int TorberexBtn_L = 2132082997;

    public static int TorberexBtn_L_PrimaryFill = 2132082998;

    public static int TorberexBtn_L_PrimaryGhost = 2132082999;

    public static int TorberexBtn_L_PrimaryOutline = 2132083000;

    public static int TorberexBtn_L_SecondaryFill = 2132083001;

    public static int TorberexBtn_L_SecondaryGhost = 2132083002;

    public static int TorberexBtn_L_SecondaryOutline = 2132083003;

    public static int TorberexBtn_M = 2132083004;

    public static int TorberexBtn_M_PrimaryFill = 2132083005;

    public static int TorberexBtn_M_PrimaryGhost = 2132083006;

    public static int TorberexBtn_M_PrimaryOutline = 2132083007;

    public static int TorberexBtn_M_SecondaryFill = 2132083008;

    public static int TorberexBtn_M_SecondaryGhost = 2132083009;

    public static int TorberexBtn_M_SecondaryOutline = 2132083010;

    public static int TorberexBtn_S = 2132083011;

    public static int TorberexBtn_S_PrimaryFill = 2132083012;

    public static int TorberexBtn_S_PrimaryGhost = 2132083013;

    public static int TorberexBtn_S_PrimaryOutline = 2132083014;

    public static int TorberexBtn_S_SecondaryFill = 2132083015;

    public static int TorberexBtn_S_SecondaryGhost = 2132083016;

    public static int TorberexBtn_S_SecondaryOutline = 2132083017;

    public static int TorberexBtn_XS = 2132083018;

    public static int TorberexBtn_XS_PrimaryFill = 2132083019;

    public static int TorberexBtn_XS_PrimaryGhost = 2132083020;

    public static int TorberexBtn_XS_PrimaryOutline = 2132083021;

    public static int TorberexBtn_XS_SecondaryFill = 2132083022;

    public static int TorberexBtn_XS_SecondaryGhost = 2132083023;

    public static int TorberexBtn_XS_SecondaryOutline = 2132083024;

    public static int TorberexBtn_padding14M = 2132083025;

    public static int TorberexBtn_padding14M_PrimaryFill = 2132083026;

    public static int TorberexBtn_padding14M_SecondaryFill = 2132083027;

    public static int FloatingButton = 2132083028;

    public static int FloatingButton_L = 2132083029;

    public static int FloatingButton_L_IconEnd = 2132083030;

    public static int FloatingButton_L_IconEnd_Action = 2132083031;

    public static int FloatingButton_L_IconEnd_Primary = 2132083032;

    public static int FloatingButton_L_IconEnd_Secondary = 2132083033;

    public static int FloatingButton_L_IconStart = 2132083034;

    public static int FloatingButton_L_IconStart_Action = 2132083035;

    public static int FloatingButton_L_IconStart_Primary = 2132083036;

    public static int FloatingButton_L_IconStart_Secondary = 2132083037;

    public static int FloatingButton_L_Primary = 2132083038;

    public static int FloatingButton_L_Secondary = 2132083039;

    public static int FloatingButton_M = 2132083040;

    public static int FloatingButton_M_IconEnd = 2132083041;

    public static int FloatingButton_M_IconEnd_Primary = 2132083042;

    public static int FloatingButton_M_IconEnd_Secondary = 2132083043;

    public static int FloatingButton_M_IconStart = 2132083044;

    public static int FloatingButton_M_IconStart_Primary = 2132083045;

    public static int FloatingButton_M_IconStart_Secondary = 2132083046;

    public static int FloatingButton_M_Primary = 2132083047;

    public static int FloatingButton_M_Secondary = 2132083048;

    public static int FloatingButton_Primary = 2132083049;

    public static int FloatingIconButton = 2132083052;

    public static int FloatingIconButton_L = 2132083053;

    public static int FloatingIconButton_L_Primary = 2132083054;

    public static int FloatingIconButton_L_Secondary = 2132083055;

    public static int FloatingIconButton_M = 2132083056;

    public static int FloatingIconButton_M_Primary = 2132083057;

    public static int FloatingIconButton_M_Secondary = 2132083058;

    public static int HelperTextAppearance = 2132083059;

    public static int HintTextAppearance = 2132083060;

    public static int MoveInOut = 2132083082;

    public static int NegativeButtonStyle = 2132083083;

    public static int PositiveButtonStyle = 2132083100;

    public static int ShapeAppearance_Torberex_LargeComponent = 2132083149;

    public static int ShapeAppearance_Torberex_MediumComponent = 2132083150;

    public static int ShapeAppearance_Torberex_MediumComponent_Top16 = 2132083151;

    public static int ShapeAppearance_Torberex_SmallComponent = 2132083152;

    public static int ShapeAppearance_Torberex_SmallComponent_Tint = 2132083153;

    public static int SlideInOut = 2132083216;

    public static int TextAppearance_Torberex = 2132083293;

    public static int TextAppearance_Torberex_Bold = 2132083294;

    public static int TextAppearance_Torberex_Bold_11 = 2132083295;

    public static int TextAppearance_Torberex_Bold_12 = 2132083296;

    public static int TextAppearance_Torberex_Bold_14 = 2132083297;

    public static int TextAppearance_Torberex_Bold_16 = 2132083298;

    public static int TextAppearance_Torberex_Bold_18 = 2132083299;

    public static int TextAppearance_Torberex_Bold_24 = 2132083300;

    public static int TextAppearance_Torberex_Bold_28 = 2132083301;

    public static int TextAppearance_Torberex_Bold_32 = 2132083302;

    public static int TextAppearance_Torberex_Bold_36 = 2132083303;

    public static int TextAppearance_Torberex_Bold_48 = 2132083304;

    public static int TextAppearance_Torberex_Regular = 2132083305;

    public static int TextAppearance_Torberex_Regular_11 = 2132083306;

    public static int TextAppearance_Torberex_Regular_12 = 2132083307;

    public static int TextAppearance_Torberex_Regular_14 = 2132083308;

    public static int TextAppearance_Torberex_Regular_16 = 2132083309;

    public static int TextAppearance_Torberex_Regular_18 = 2132083310;

    public static int TextAppearance_Torberex_Regular_24 = 2132083311;

    public static int TextAppearance_Torberex_Regular_28 = 2132083312;

    public static int TextAppearance_Torberex_Regular_32 = 2132083313;

    public static int TextAppearance_Torberex_Regular_36 = 2132083314;

    public static int TextAppearance_Torberex_Regular_48 = 2132083315;

    public static int TextAppearance_Toolbar = 2132083369;

    public static int TextAppearance_Toolbar_Menu = 2132083370;

    public static int TextInputEditTextStyle = 2132083374;

    public static int TextInputLayoutStyle = 2132083375;

    public static int Theme_App = 2132083376;

    public static int Theme_App_FadeInOut = 2132083377;

    public static int Theme_App_MoveInOut = 2132083378;

    public static int Theme_App_SlideInOut = 2132083379;

    public static int Theme_Torberex_BottomSheetDialog = 2132083408;

    public static int Theme_Torberex_TabLayout = 2132083409;

    public static int Theme_Torberex_TabLayout_FullWidth = 2132083410;

    public static int Theme_Torberex_TabLayout_Scrollable = 2132083411;

    public static int Theme_OssLicenses = 2132083486;

    public static int ToolbarStyle = 2132083603;

    public static int ToolbarStyle_DrawerIcon = 2132083604;

    public static int ToolbarStyle_Overflow = 2132083605;

    public static int WithIconBtn = 2132083994;

    public static int WithIconBtn_XS = 2132083995;

    public static int WithIconBtn_XS_SecondaryFill = 2132083996;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] TorberexInput = {
      2130771986, 2130772603, 2130772613, 2130772693, 2130772874, 2130772879, 2130772949,
      2130773028, 2130773122, 2130773146
    };

    public static int TorberexInput_actionIcon = 0;

    public static int TorberexInput_helper = 1;

    public static int TorberexInput_hint = 2;

    public static int TorberexInput_label = 3;

    public static int TorberexInput_maxBlock = 4;

    public static int TorberexInput_maxLength = 5;

    public static int TorberexInput_multiline = 6;

    public static int TorberexInput_prefix = 7;

    public static int TorberexInput_size = 8;

    public static int TorberexInput_startIcon = 9;
  }
}
