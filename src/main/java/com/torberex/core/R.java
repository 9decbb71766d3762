package com.torberex.core;

public final class R {

    private R() { }

    public static final class layout {

        public static int dialog_torberex_progress = 2131558476;

        private layout() {
        }
    }

}
