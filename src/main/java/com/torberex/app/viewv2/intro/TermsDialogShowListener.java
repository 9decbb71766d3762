/*
 * Runs when the terms dialog is shown, since its buttons and message view are only available after
 * show. It rewires the negative button to open IntroActivity's exit dialog. It also makes links in
 * the message clickable, so that the terms and privacy URLs open the matching document in
 * TermsActivity.
 */
package com.torberex.app.viewv2.intro;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torberex.app.ui.common.TermsActivity;
import com.torberex.app.ui.common.viewmodel.TermsDocument;

final class TermsDialogShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface it) {
        // The negative button opens the leave/view dialog instead of dismissing
        this.dialog.getButton(-2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IntroActivity.accessShowExitDialog(TermsDialogShowListener.this.factory.activity);
            }
        });
        // If the message view cannot be found, the links stay inert and no error is raised.
        TextView messageView = (TextView) this.dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(new LinkClickMovementMethod(new LinkClickMovementMethod.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url) {
                    TermsDocument document;
                    // Only exact matches against the two known URLs select a document; any other
                    // link yields null and is ignored below. For example, a URL that differs only
                    // by a trailing slash opens nothing.
                    if (url.equals(TermsDocument.Terms.INSTANCE.getUrl())) {
                        document = TermsDocument.Terms.INSTANCE;
                    } else if (url.equals(TermsDocument.Privacy.INSTANCE.getUrl())) {
                        document = TermsDocument.Privacy.INSTANCE;
                    } else {
                        document = null;
                    }
                    if (document != null) {
                        // Starts TermsActivity from the intro activity with the matched document,
                        // using the same intent helper as the exit dialog.
                        Intent intent = TermsActivity.Companion.createIntent$default(TermsActivity.Companion,
                                TermsDialogShowListener.this.factory.activity, document, false, 4, null);
                        TermsDialogShowListener.this.factory.activity.startActivity(intent);
                    }
                }
            }));
        }
    }

    TermsDialogShowListener(AlertDialog dialog, TermsDialogFactory factory) {
        super();
        this.dialog = dialog;
        this.factory = factory;
    }

    final AlertDialog dialog;

    final TermsDialogFactory factory;
}
