/*
 * Intro screen that may require agreement to the terms before the base class's terms handling
 * runs. showTermsIfNeeded shows a terms dialog when PaymentUtils requires a terms check and
 * AppPreferences still marks agreement as pending; otherwise it defers to BaseIntroActivity.
 * Agreeing clears the pending flag and runs the base behaviour directly through
 * accessSuperShowTermsIfNeeded. Declining opens an exit dialog whose choices either finish this
 * activity and those below it with the same affinity, or open the full terms. Both dialogs live in
 * fields built from providers set up in the constructor.
 */
package com.torberex.app.viewv2.intro;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.torberex.app.R;
import com.torberex.app.data.AppPreferences;
import com.torberex.app.ui.common.TermsActivity;
import com.torberex.app.ui.common.viewmodel.TermsDocument;
import com.torberex.app.util.PaymentUtils;

import j.h_2;
import j.i0.c.a;
import j.i0.d.l_2;
import j.j_2;

public final class IntroActivity extends BaseIntroActivity {

    /**
     * Each dialog field wraps a provider that builds the AlertDialog, and the getters cast
     * getValue to AlertDialog.
     */
    private final h_2 termsDialog;

    private final h_2 exitDialog;

    private final AlertDialog getExitDialog() {
        return (AlertDialog)this.exitDialog.getValue();
    }

    private final AlertDialog getTermsDialog() {
        return (AlertDialog)this.termsDialog.getValue();
    }

    /**
     * Lets TermsAgreeClickListener reach the base class version directly, bypassing this class's
     * override and its terms check.
     */
    public static final void accessSuperShowTermsIfNeeded(IntroActivity $receiver) {
        $receiver.super_showTermsIfNeeded$intro_release();
    }

    /**
     * Lets TermsDialogShowListener open the private exit dialog.
     */
    public static final void accessShowExitDialog(IntroActivity $receiver) {
        $receiver.showExitDialog();
    }

    public IntroActivity() {
        super();
        final class ExitDialogProvider extends l_2<AlertDialog> implements a<AlertDialog> {

            @Override
            public final AlertDialog invoke() {
                AlertDialog.Builder builder = new AlertDialog.Builder(IntroActivity.this);
                builder.k(R.string.terms_desc_sub);
                builder.m(R.string.terms_leave, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Ends this activity and those below it in the task that share its
                        // affinity, so refusing the terms leaves the app.
                        IntroActivity.this.finishAffinity();
                    }
                });
                builder.r(R.string.terms_view, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Activity activity = IntroActivity.this;
                        // Opens the full terms in TermsActivity so the user can read them before
                        // deciding.
                        activity.startActivity(TermsActivity.Companion.createIntent$default(TermsActivity.Companion,
                                activity, TermsDocument.Terms.INSTANCE, false, 4, null));
                    }
                });
                return builder.b();
            }

            ExitDialogProvider() {
                super(0);
            }
        }
        this.exitDialog = j_2.b(new ExitDialogProvider());
        this.termsDialog = j_2.b(new TermsDialogFactory(this));
    }

    private final void showExitDialog() {
        Dialog dialog = this.getExitDialog();
        // The isShowing check avoids a second show call on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void showTermsIfNeeded$intro_release() {
        // Both conditions must hold; if either is false, the terms step is skipped and the base
        // behaviour runs at once.
        if (PaymentUtils.INSTANCE.isTermsCheckRequired() && AppPreferences.INSTANCE.isTermsAgreementPending()) {
            Dialog dialog = this.getTermsDialog();
            if (!dialog.isShowing()) {
                dialog.show();
            }
            // Returning here withholds the base behaviour until the user agrees, after which it
            // runs through accessSuperShowTermsIfNeeded.
            return;
        }
        super.showTermsIfNeeded$intro_release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        e.i.a.b.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        e.i.a.b.b(this);
    }

    private void super_showTermsIfNeeded$intro_release() {
        super.showTermsIfNeeded$intro_release();
    }
}
