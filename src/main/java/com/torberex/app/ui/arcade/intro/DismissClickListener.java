/*
 * Click handler for the suggestion sheet's later button. It closes the sheet and leaves the user
 * on the intro screen.
 */
package com.torberex.app.ui.arcade.intro;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class DismissClickListener implements View.OnClickListener {
    final BottomSheetDialog dialog;
    final ArcadeIntroFragment fragment;

    DismissClickListener(BottomSheetDialog bottomSheetDialog, ArcadeIntroFragment arcadeIntroFragment, String language) {
        this.dialog = bottomSheetDialog;
        this.fragment = arcadeIntroFragment;
    }

    @Override
    public final void onClick(View it) {
        // Unlike SuggestLanguageClickListener, this does not navigate anywhere.
        this.dialog.dismiss();
    }
}
