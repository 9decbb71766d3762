/*
 * Shows a result dialog whose labels come from LangSet lookups and whose language line comes from
 * the spec passed as a navigation argument. The level line always uses the "lev_tag_intermediate"
 * key, and the single button runs the spec's positive callback and then dismisses the dialog.
 */
package com.torberex.presentation.mypage.screen.language.test

import androidx.navigation.fragment.navArgs
import com.torberex.core.base.BaseDialogFragment
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.databinding.DialogLanguageLevelPassBinding

class LanguageLevelPassDialog :
    BaseDialogFragment<DialogLanguageLevelPassBinding>(DialogLanguageLevelPassBinding::inflate) {

    private val args: LanguageLevelPassDialogArgs by navArgs()

    // The app's alert dialogs' theme (its alertDialogTheme), which gives the window their minimum width.
    override fun getTheme() = com.google.android.material.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert

    override fun initView() {
        binding {
            args.spec.message?.let(tvLanguage::setText)
            tvTitle.setText(LangSet["congrats_msg"])
            tvTitleLanguage.setText(LangSet["language"])
            tvLanguage.setText(args.spec.message)
            tvTitleLevel.setText(LangSet["level"])
            tvLevel.setText(LangSet["lev_tag_intermediate"])
            tvPositive.setText(LangSet["confirm"])
            tvPositive.setOnClickListener {
                args.spec.positiveClicked.invoke()
                // dismissAllowingStateLoss lets the dismissal go through even after the fragment's
                // state has been saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
            // With cancel disabled, back presses and outside taps cannot close the dialog, so the
            // button closes it, after running the callback.
            isCancelable = false
        }
    }
}
