/*
 * Handles agreement in the terms dialog. It first clears the pending flag in AppPreferences, then
 * runs the base class's showTermsIfNeeded directly, so the intro continues without the terms check
 * being made again.
 */
package com.torberex.app.viewv2.intro;

import android.content.DialogInterface;

import com.torberex.app.data.AppPreferences;

final class TermsAgreeClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        AppPreferences.INSTANCE.setTermsAgreementPending(false);
        IntroActivity.accessSuperShowTermsIfNeeded(this.factory.activity);
    }

    TermsAgreeClickListener(TermsDialogFactory factory) {
        super();
        this.factory = factory;
    }

    final TermsDialogFactory factory;
}
