package com.torberex.app.viewv2.dialog;

import com.torberex.app.language.ContentIdParser;

import j.i0.c.a;
import j.i0.d.l_2;

/**
 * Supplies the network warning title, looked up by the "data_caution" content key.
 */
final class TitleTextProvider extends l_2<String> implements a<String> {

    public static final TitleTextProvider instance;

    @Override
    public final String invoke() {
        return ContentIdParser.getString("data_caution");
    }

    static {
        instance = new TitleTextProvider();
    }

    TitleTextProvider() {
        super(0);
    }
}
