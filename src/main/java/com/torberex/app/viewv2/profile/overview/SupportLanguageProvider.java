/*
 * A stateless singleton Function0 that, when invoked, queries the language DAO for the
 * CROWD_TRANSLATION_SUPPORT list. The fragment wraps it in a lazy, so the query runs at most once
 * per fragment, and only when the language dialog first needs the list.
 */
package com.torberex.app.viewv2.profile.overview;

import com.torberex.app.network.model.Language;
import com.torberex.app.widgets.DatabaseHelper;
import com.torberex.entity.language.LanguageListType;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SupportLanguageProvider
extends Lambda
implements Function0<List<Language>> {
    public static final SupportLanguageProvider INSTANCE = new SupportLanguageProvider();

    SupportLanguageProvider() {
        super(0);
    }

    public final List<Language> getSupportLanguages() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        return databaseHelper.getLanguageDao().getLanguages(LanguageListType.CROWD_TRANSLATION_SUPPORT);
    }

    @Override
    public List<Language> invoke() {
        return this.getSupportLanguages();
    }
}
