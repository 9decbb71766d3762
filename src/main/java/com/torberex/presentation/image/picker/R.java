package com.torberex.presentation.image.picker;

public final class R {
    private R() {
    }

    public static final class navigation {
        public static int nav_image_picker = 2131820551;

        private navigation() {
        }
    }

    public static final class layout {
        public static int fragment_detect_image_crop = 0x7f0d0813;
        public static int fragment_image_crop = 2131558527;
        public static int fragment_media_picker = 2131558539;
        public static int holder_album = 2131558597;
        public static int holder_media = 2131558644;
        public static int holder_selected_media_path = 2131558675;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_media_picker = 2131689484;

        private menu() {
        }
    }

    public static final class id {
        public static int action_detect_camera_to_detectImageCrop = 0x7f0a08a4;
        public static int btn_crop = 0x7f0a08a5;
        public static int container = 0x7f0a01cc;
        public static int crop_image = 0x7f0a08a6;
        public static int detect_camera = 0x7f0a08a7;
        public static int group_confirm = 0x7f0a08a8;
        public static int group_edit = 0x7f0a08a9;
        public static int iv_close = 0x7f0a032d;
        public static int iv_edit = 0x7f0a033d;
        public static int iv_result = 0x7f0a08aa;
        public static int layout_crop_button = 0x7f0a08ab;
        public static int layout_hint = 0x7f0a08ac;
        public static int pb_loading = 0x7f0a053d;
        public static int tv_hint = 0x7f0a074d;
        public static int action_camera_to_image_crop = 2131361887;
        public static int btn_camera = 2131362098;
        public static int btn_done = 2131362108;
        public static int btn_rotate = 2131362158;
        public static int btn_undo = 2131362178;
        public static int camera = 2131362188;
        public static int confirm = 2131362247;
        public static int crop_image_view = 2131362266;
        public static int cv_album = 2131362273;
        public static int dl_media_picker = 2131362362;
        public static int fl_selected_index = 2131362438;
        public static int fl_selected_media = 2131362439;
        public static int image_crop = 2131362548;
        public static int iv_album_thumbnail = 2131362591;
        public static int iv_media = 2131362648;
        public static int iv_selected_album = 2131362679;
        public static int iv_selected_media_path = 2131362680;
        public static int layout_controller = 2131362779;
        public static int ll_selected_album = 2131362938;
        public static int mediaPickerFragment = 2131362973;
        public static int nav_camera = 2131363030;
        public static int rv_media_album = 2131363295;
        public static int rv_medias = 2131363296;
        public static int rv_selected_media = 2131363311;
        public static int toolbar = 2131363481;
        public static int tv_album_name = 2131363513;
        public static int tv_album_size = 2131363514;
        public static int tv_selected_album = 2131363836;
        public static int tv_selected_count = 2131363837;
        public static int tv_selected_index = 2131363838;
        public static int tv_upload_photo_picker = 2131363911;

        private id() {
        }
    }
}
