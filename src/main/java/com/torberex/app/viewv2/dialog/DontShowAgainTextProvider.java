/*
 * Supplies the localized "dont_see_again" string from ContentIdParser through one shared static
 * instance, used by NetworkWarningDialog; each invoke repeats the lookup.
 */
package com.torberex.app.viewv2.dialog;

import com.torberex.app.language.ContentIdParser;

import j.i0.c.a;
import j.i0.d.l_2;

final class DontShowAgainTextProvider extends l_2<String> implements a<String> {

    public static final DontShowAgainTextProvider instance;

    @Override
    public final String invoke() {
        return ContentIdParser.getString("dont_see_again");
    }

    static {
        instance = new DontShowAgainTextProvider();
    }

    DontShowAgainTextProvider() {
        super(0);
    }
}
