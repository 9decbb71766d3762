package com.torberex.app.viewv2.dialog;

import com.torberex.app.language.ContentIdParser;

import j.i0.c.a;
import j.i0.d.l_2;

/**
 * Supplies the OK label, looked up by the "ok" content key.
 */
final class OkTextProvider extends l_2<String> implements a<String> {

    public static final OkTextProvider instance;

    @Override
    public final String invoke() {
        return ContentIdParser.getString("ok");
    }

    static {
        instance = new OkTextProvider();
    }

    OkTextProvider() {
        super(0);
    }
}
