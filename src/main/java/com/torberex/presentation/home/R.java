package com.torberex.presentation.home;

public final class R {

    public static final class id {
        public static int container = 2131362252;
        public static int iv_close = 2131362605;
        public static int iv_content = 2131362608;
        public static int layout_content = 2131362767;
        public static int layout_description = 2131362785;
        public static int rv_news = 2131363298;
        public static int tv_content_description = 2131363559;
        public static int tv_content_title = 2131363561;
        public static int tv_not_show = 2131363729;
        public static int tv_title = 2131363880;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_news = 2131558480;
        public static int holder_news = 2131558649;

        private layout() {
        }
    }

    private R() {
    }
}
