/*
 * Click handler for the suggestion sheet's confirm button. It opens the main screen, then closes
 * the sheet.
 */
package com.torberex.app.ui.arcade.intro;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class SuggestLanguageClickListener implements View.OnClickListener {
    final BottomSheetDialog dialog;
    final ArcadeIntroFragment fragment;

    SuggestLanguageClickListener(BottomSheetDialog bottomSheetDialog, ArcadeIntroFragment arcadeIntroFragment, String str) {
        this.dialog = bottomSheetDialog;
        this.fragment = arcadeIntroFragment;
    }

    @Override
    public final void onClick(View p0) {
        // Navigation runs first, through the fragment's public bridge, and the dialog is dismissed
        // after it.
        ArcadeIntroFragment.onSuggestLanguageConfirmed(this.fragment);
        this.dialog.dismiss();
    }
}
