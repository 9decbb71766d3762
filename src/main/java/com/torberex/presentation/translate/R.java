package com.torberex.presentation.translate;

public final class R {

    public static final class dimen {
        public static int height_request_card = 2131165385;

        private dimen() {
        }
    }

    public static final class id {
        public static int action_textTranslation_to_liteRequestGuide = 0x7f0a085d;
        public static int action_textTranslation_to_lite_request = 0x7f0a085e;
        public static int action_textTranslation_to_otherMt = 0x7f0a085f;
        public static int action_textTranslation_to_similarTr = 0x7f0a0860;
        public static int action_translate_to_translationLanguagePicker = 0x7f0a0863;
        public static int audioNotExistTranslatorsText = 0x7f0a0864;
        public static int audio_pb_loading = 0x7f0a0865;
        public static int auto_translation_label = 0x7f0a086b;
        public static int auto_translation_layout = 0x7f0a086d;
        public static int auto_translation_pan = 0x7f0a0871;
        public static int auto_translation_tv = 0x7f0a0873;
        public static int btn_audio = 0x7f0a0875;
        public static int btn_camera = 0x7f0a0132;
        public static int btn_control = 0x7f0a0139;
        public static int btn_negative = 0x7f0a0158;
        public static int btn_positive = 0x7f0a0162;
        public static int btn_record = 0x7f0a0164;
        public static int btn_record_again = 0x7f0a0876;
        public static int btn_translation_request = 0x7f0a0877;
        public static int cb_not_again = 0x7f0a0878;
        public static int content = 0x7f0a01ce;
        public static int effect_ripple = 0x7f0a0879;
        public static int et_input = 0x7f0a0265;
        public static int et_translation = 0x7f0a087d;
        public static int grp_effect = 0x7f0a087e;
        public static int grp_stt = 0x7f0a087f;
        public static int iv_ai_plus_banner = 0x7f0a0880;
        public static int iv_delete = 0x7f0a033b;
        public static int iv_erase_content = 0x7f0a0881;
        public static int iv_thumb_1 = 0x7f0a0381;
        public static int iv_thumb_2 = 0x7f0a0382;
        public static int iv_thumb_3 = 0x7f0a0383;
        public static int lay_ai_plus = 0x7f0a0882;
        public static int lay_bottom_ai_plus = 0x7f0a0883;
        public static int lay_bottom_other_mt = 0x7f0a0884;
        public static int lay_clipboard = 0x7f0a0885;
        public static int lay_function = 0x7f0a0887;
        public static int lay_header = 0x7f0a03a0;
        public static int layout_background = 0x7f0a0888;
        public static int layout_email_verify = 0x7f0a0889;
        public static int layout_empty = 0x7f0a03eb;
        public static int layout_floating = 0x7f0a088a;
        public static int layout_foreground = 0x7f0a088b;
        public static int layout_from = 0x7f0a088c;
        public static int layout_origin = 0x7f0a0417;
        public static int layout_phone_verify = 0x7f0a088d;
        public static int layout_similar_translation = 0x7f0a088e;
        public static int layout_text_translation = 0x7f0a088f;
        public static int layout_to = 0x7f0a0890;
        public static int layout_translate_progress = 0x7f0a0891;
        public static int layout_translate_timeline = 0x7f0a0892;
        public static int layout_translate_timeline_header = 0x7f0a0893;
        public static int layout_translate_timeline_recent = 0x7f0a0894;
        public static int notExistTranslatorsText = 0x7f0a0895;
        public static int refresh = 0x7f0a059b;
        public static int request_guide_txt = 0x7f0a0896;
        public static int rtt_layout = 0x7f0a0897;
        public static int rv_bookmark = 0x7f0a0898;
        public static int rv_translate_history = 0x7f0a0899;
        public static int scrollView = 0x7f0a0600;
        public static int separator = 0x7f0a0615;
        public static int similar_label = 0x7f0a089a;
        public static int sound_player_view = 0x7f0a089b;
        public static int sv_content = 0x7f0a089c;
        public static int translation_guide_label = 0x7f0a089d;
        public static int translation_guide_panel = 0x7f0a089e;
        public static int translation_guide_sublabel = 0x7f0a089f;
        public static int translation_request_panel = 0x7f0a08a0;
        public static int tv_auto_translation = 0x7f0a08a1;
        public static int tv_content = 0x7f0a06e6;
        public static int tv_media_length = 0x7f0a077c;
        public static int tv_origin_romanize = 0x7f0a08a2;
        public static int tv_status = 0x7f0a080d;
        public static int tv_timer = 0x7f0a0827;
        public static int tv_transcription = 0x7f0a0836;
        public static int tv_translation_content = 0x7f0a08a3;
        public static int action_audioTranslationResult_to_aiPlusGuideFragment = 2131361871;
        public static int action_audioTranslationResult_to_liteRequestGuide = 2131361872;
        public static int action_audioTranslationResult_to_lite_request = 2131361873;
        public static int action_audioTranslationResult_to_otherMt = 2131361874;
        public static int action_audioTranslationResult_to_similarTr = 2131361875;
        public static int action_audioTranslation_to_audioTranslationResult = 2131361876;
        public static int action_imageTranslationCamera_to_imageTranslation = 2131361911;
        public static int action_imageTranslation_to_imageTranslationCrop = 2131361912;
        public static int action_imageTranslation_to_liteRequestGuide = 2131361913;
        public static int action_imageTranslation_to_lite_request = 2131361914;
        public static int action_imageTranslation_to_otherMt = 2131361915;
        public static int action_imageTranslation_to_similarTr = 2131361916;
        public static int action_liteRequestGuide_to_lite_request = 2131361921;
        public static int action_otherMt_to_liteRequestGuide = 2131361927;
        public static int action_otherMt_to_lite_request = 2131361928;
        public static int action_similarTr_to_liteRequestGuide = 2131361972;
        public static int action_similarTr_to_lite_request = 2131361973;
        public static int action_textTranslateFragment_to_liteRequestGuide = 2131361990;
        public static int action_textTranslateFragment_to_lite_request = 2131361991;
        public static int action_textTranslateFragment_to_otherMt = 2131361992;
        public static int action_textTranslateFragment_to_similarTr = 2131361993;
        public static int action_textTranslation_to_aiPlusGuideFragment = 2131361994;
        public static int aiPlusGuideFragment = 2131362011;
        public static int appbar = 2131362023;
        public static int audioTranslation = 2131362041;
        public static int audioTranslationResult = 2131362042;
        public static int bookmark = 2131362070;
        public static int btn_bookmark = 2131362096;
        public static int btn_clear = 2131362100;
        public static int btn_close = 2131362101;
        public static int btn_copy = 2131362106;
        public static int btn_from = 2131362121;
        public static int btn_fullscreen = 2131362122;
        public static int btn_paste = 2131362142;
        public static int btn_request = 2131362154;
        public static int btn_share = 2131362160;
        public static int btn_swap = 2131362171;
        public static int btn_to = 2131362175;
        public static int btn_tts_from = 2131362176;
        public static int btn_tts_to = 2131362177;
        public static int cb_notshow = 2131362200;
        public static int container = 2131362252;
        public static int divider = 2131362349;
        public static int et_from = 2131362404;
        public static int gl_center = 2131362452;
        public static int gl_end = 2131362454;
        public static int gl_start = 2131362455;
        public static int history = 2131362517;
        public static int imageTranslation = 2131362544;
        public static int imageTranslationCamera = 2131362545;
        public static int imageTranslationCrop = 2131362546;
        public static int iv_arrow = 2131362592;
        public static int iv_case1 = 2131362596;
        public static int iv_case2 = 2131362597;
        public static int iv_case3 = 2131362598;
        public static int iv_case4 = 2131362599;
        public static int iv_case5 = 2131362600;
        public static int iv_case6 = 2131362601;
        public static int iv_content = 2131362608;
        public static int iv_copy = 2131362610;
        public static int iv_guide_image1 = 2131362627;
        public static int iv_guide_image2 = 2131362628;
        public static int iv_input_copy = 2131362636;
        public static int iv_input_tts = 2131362637;
        public static int iv_next = 2131362652;
        public static int iv_share = 2131362681;
        public static int iv_speech = 2131362683;
        public static int iv_swap = 2131362687;
        public static int iv_translation_fail = 2131362695;
        public static int iv_tts = 2131362696;
        public static int lay_other_mt = 2131362722;
        public static int lay_request = 2131362725;
        public static int lay_similar_tr = 2131362726;
        public static int layout_action = 2131362733;
        public static int layout_content = 2131362767;
        public static int layout_image_translation = 2131362812;
        public static int layout_input = 2131362814;
        public static int layout_input_header = 2131362816;
        public static int layout_language_selector = 2131362822;
        public static int layout_request = 2131362868;
        public static int layout_scroll = 2131362876;
        public static int layout_translation_fail = 2131362901;
        public static int liteRequestGuide = 2131362935;
        public static int ll_from_language = 2131362937;
        public static int ll_to_language = 2131362941;
        public static int nav_translate = 2131363050;
        public static int otherMt = 2131363103;
        public static int pb_loading = 2131363133;
        public static int progressBar = 2131363158;
        public static int resultFullScreen = 2131363255;
        public static int rv_other_mt_result = 2131363299;
        public static int rv_similar_tr = 2131363312;
        public static int rv_similar_translation = 2131363313;
        public static int scrollview = 2131363330;
        public static int similarTr = 2131363367;
        public static int switcher = 2131363433;
        public static int textTranslateFragment = 2131363458;
        public static int toolbar = 2131363481;
        public static int translationBookmark = 2131363496;
        public static int translationLanguagePicker = 2131363497;
        public static int tv_case1 = 2131363534;
        public static int tv_case2 = 2131363535;
        public static int tv_case3 = 2131363536;
        public static int tv_case4 = 2131363537;
        public static int tv_case5 = 2131363538;
        public static int tv_case6 = 2131363539;
        public static int tv_clipboard = 2131363547;
        public static int tv_company = 2131363553;
        public static int tv_description = 2131363589;
        public static int tv_from_language = 2131363638;
        public static int tv_from_romanize = 2131363639;
        public static int tv_guide_subtitle = 2131363650;
        public static int tv_guide_third = 2131363651;
        public static int tv_guide_title = 2131363652;
        public static int tv_guide_title2 = 2131363653;
        public static int tv_guide_title3 = 2131363654;
        public static int tv_guide_title_second = 2131363655;
        public static int tv_input = 2131363666;
        public static int tv_input_counter = 2131363668;
        public static int tv_input_romanize = 2131363670;
        public static int tv_input_title = 2131363671;
        public static int tv_language = 2131363684;
        public static int tv_not_show = 2131363729;
        public static int tv_recent_language = 2131363798;
        public static int tv_request = 2131363819;
        public static int tv_similar_tr_footer = 2131363846;
        public static int tv_similar_tr_header = 2131363847;
        public static int tv_title = 2131363880;
        public static int tv_to_language = 2131363890;
        public static int tv_to_romanize = 2131363891;
        public static int tv_translate_progress = 2131363896;
        public static int tv_translation = 2131363898;
        public static int tv_translation_collapse = 2131363899;
        public static int tv_translation_fail = 2131363903;
        public static int tv_translation_romanize = 2131363904;
        public static int tv_warning = 2131363926;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_delete_audio = 0x7f0d0800;
        public static int fragment_translate_audio = 0x7f0d0801;
        public static int fragment_translate_audio_result = 0x7f0d0802;
        public static int fragment_translate_bookmark = 0x7f0d0803;
        public static int fragment_translate_home = 0x7f0d0804;
        public static int fragment_translate_text = 0x7f0d0805;
        public static int holder_translate_bookmark = 0x7f0d0806;
        public static int holder_translate_history = 0x7f0d0807;
        public static int layout_phone_verify = 0x7f0d0808;
        public static int layout_translate_request = 0x7f0d0809;
        public static int layout_translate_request_button = 0x7f0d080a;
        public static int layout_translate_timeline = 0x7f0d080b;
        public static int layout_translate_timeline_card = 0x7f0d080c;
        public static int layout_translate_timeline_header = 0x7f0d080d;
        public static int layout_translate_timeline_recent = 0x7f0d080e;
        public static int view_realtime_audio_translation = 0x7f0d080f;
        public static int view_request_layout = 0x7f0d0810;
        public static int view_rit = 0x7f0d0811;
        public static int view_sound_player = 0x7f0d0812;
        public static int fragment_lite_request_guide = 2131558538;
        public static int fragment_other_mt = 2131558545;
        public static int fragment_similar_tr = 2131558584;
        public static int fragment_translate_image = 2131558588;
        public static int fragment_translate_result_fullscreen = 2131558589;
        public static int holder_language_item = 2131558639;
        public static int holder_language_recent = 2131558640;
        public static int holder_other_mt_result = 2131558651;
        public static int holder_similar_translation = 2131558677;
        public static int layout_actionbar_language_selector = 2131558691;
        public static int layout_clipboard = 2131558730;
        public static int layout_email_verify = 2131558744;
        public static int layout_image_translation = 2131558751;
        public static int layout_similar_tr = 2131558786;
        public static int layout_switch_left = 2131558789;
        public static int layout_switch_right = 2131558791;
        public static int layout_text_tr_function = 2131558793;
        public static int layout_text_tr_header = 2131558794;
        public static int layout_translate_progress = 2131558800;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_translate = 2131689492;

        private menu() {
        }
    }

    public static final class navigation {
        public static int nav_translate = 2131820565;

        private navigation() {
        }
    }

    public static final class raw {
        public static int beep_short_off = 2131951617;
        public static int beep_short_on = 2131951618;

        private raw() {
        }
    }

    public static final class string {
        public static int bookmark = 2132017184;
        public static int google_api = 2132017343;
        public static int history = 2132017349;

        private string() {
        }
    }

    private R() {
    }
    public static final class drawable {
        private drawable() {}
        public static int ic_22px_bookmark = 0x7f080800;
        public static int ic_22px_clock = 0x7f080801;
        public static int ic_arrow_back = 0x7f08018e;
        public static int ic_copy_20 = 0x7f080802;
        public static int ic_navigation_arrow_back = 0x7f080803;
        public static int ic_new_system_pin_fill_20 = 0x7f080804;
        public static int ic_translate = 0x7f080805;
        public static int ico_attendance = 0x7f080806;
    }
}
