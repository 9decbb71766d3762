/*
 * Shows a guide dialog that explains verified and unverified levels. Every label is looked up by
 * key in LangSet and takes its text direction from getActivityTextDirection, so all five labels
 * follow one setting. The close button is the only control that dismisses it from this code.
 */
package com.torberex.presentation.lite.request.levelguide

import com.torberex.core.base.BaseDialogFragment
import com.torberex.presentation.common.ext.getActivityTextDirection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.databinding.DialogLevelVerifyGuideBinding

class LevelVerifyGuideDialog : BaseDialogFragment<DialogLevelVerifyGuideBinding>(
    DialogLevelVerifyGuideBinding::inflate
) {
    // The app's alert dialogs' theme (its alertDialogTheme), which gives the window their minimum width.
    override fun getTheme() = com.google.android.material.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert

    override fun initView() {
        binding.apply {
            tvTitle.text = LangSet["level_guide"]
            // Each label sets its direction separately, so a new label must set it too or it will
            // not follow the activity.
            tvTitle.textDirection = getActivityTextDirection()

            tvVerifyTitle.text = LangSet["verified_level"]
            tvVerifyTitle.textDirection = getActivityTextDirection()

            tvVerifyDesc.text = LangSet["verified_level_desc"]
            tvVerifyDesc.textDirection = getActivityTextDirection()

            tvUnverifyTitle.text = LangSet["unverified_level"]
            tvUnverifyTitle.textDirection = getActivityTextDirection()

            tvUnverifyDesc.text = LangSet["unverified_level_desc"]
            tvUnverifyDesc.textDirection = getActivityTextDirection()

            btnClose.setOnClickListener {
                // This does not throw when the tap comes after the fragment's state has been
                // saved, but the dismissal may then be lost on restore.
                dismissAllowingStateLoss()
            }
        }
    }
}
