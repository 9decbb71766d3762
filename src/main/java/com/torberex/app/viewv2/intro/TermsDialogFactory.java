/*
 * Builds the terms AlertDialog for one IntroActivity, with agreement handled by
 * TermsAgreeClickListener. The disagree button gets no listener here. TermsDialogShowListener is
 * attached before the dialog is returned and takes over that button's clicks once the dialog is
 * shown, routing them to the exit dialog.
 */
package com.torberex.app.viewv2.intro;

import androidx.appcompat.app.AlertDialog;

import com.torberex.app.R;

import j.i0.c.a;
import j.i0.d.l_2;

final class TermsDialogFactory extends l_2<AlertDialog> implements a<AlertDialog> {

    @Override
    public final AlertDialog invoke() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.u(R.string.terms_title);
        builder.l(d.h.j.b.a(activity.getString(R.string.terms_desc), 0));
        builder.m(R.string.terms_disagree, null);
        builder.r(R.string.terms_agree, new TermsAgreeClickListener(this));
        builder.g(false);
        AlertDialog dialog = builder.b();
        dialog.setOnShowListener(new TermsDialogShowListener(dialog, this));
        return dialog;
    }

    TermsDialogFactory(IntroActivity activity) {
        super(0);
        this.activity = activity;
    }

    final IntroActivity activity;
}
