/*
 * Kotlin no-argument function singleton that builds the dialog spec shown when the arcade has no
 * available language. It supplies an illustration, a localized title and message, and an OK label.
 */
package com.torberex.app.ui.arcade.intro;

import com.torberex.app.R;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.entity.AlertDialogSpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlertDialogSpecProvider extends Lambda<AlertDialogSpec> implements Function0<AlertDialogSpec> {
    public static final AlertDialogSpecProvider INSTANCE = new AlertDialogSpecProvider();

    AlertDialogSpecProvider() {
        // An arity of 0 marks it as a Function0.
        super(0);
    }

    @Override
    public final AlertDialogSpec invoke() {
        // LangSet is read on each invoke. The fragment wraps this in lazy, so the lookup runs once
        // per fragment.
        return new AlertDialogSpec.Builder().imageResId(R.drawable.illust_oops).title(LangSet.INSTANCE.get("arcade_no_avail_lang")).message(LangSet.INSTANCE.get("arcade_no_avail_guide")).positiveText(LangSet.INSTANCE.get("ok")).build();
    }
}
