/*
 * Shows a bottom sheet with a title and three localized terms entries (service, privacy,
 * location). newInstance puts the title in the fragment arguments and keeps the three callbacks in
 * fields. initView reads both: tapping an entry runs its callback and then dismisses the sheet.
 */
package com.torberex.presentation.setting.screen

import androidx.core.os.bundleOf
import com.torberex.design.system.base.BaseBottomSheetDialogFragment
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.databinding.LayoutTermsListBottomSheetBinding

class SettingTermsSelectorBottomSheet : BaseBottomSheetDialogFragment<LayoutTermsListBottomSheetBinding>(LayoutTermsListBottomSheetBinding::inflate) {

    /**
     * These are null until newInstance sets them, and they are not in the arguments bundle. A
     * sheet built any other way only dismisses on tap.
     */
    private var serviceClickListener: (() -> Unit)? = null
    private var privacyClickListener: (() -> Unit)? = null
    private var locationClickListener: (() -> Unit)? = null

    companion object {
        fun newInstance(
            title: String = "",
            termsClickListener: () -> Unit,
            privacyClickListener: () -> Unit,
            locationClickListener: () -> Unit
        ) = SettingTermsSelectorBottomSheet().apply {
            arguments = bundleOf(
                "title" to title
            )

            serviceClickListener = termsClickListener
            // The parameters share these field names, so `this.` is needed to set the fields. The
            // terms callback has a different name and needs no qualifier.
            this.privacyClickListener = privacyClickListener
            this.locationClickListener = locationClickListener
        }
    }

    override fun initView() {
        binding {
            // A missing "title" key gives "". If arguments is null, the text is set to null.
            tvTitle.text = arguments?.getString("title", "")
            btnClose.setOnClickListener {
                dismiss()
            }

            tvTermsService.text = LangSet.get("terms_service")
            tvTermsPrivacy.text = LangSet.get("privacy")
            tvTermsLocation.text = LangSet.get("terms_location")

            tvTermsService.setOnClickListener {
                // The callback runs before dismiss(), while the sheet is still attached.
                serviceClickListener?.invoke()
                dismiss()
            }

            tvTermsPrivacy.setOnClickListener {
                privacyClickListener?.invoke()
                dismiss()
            }

            tvTermsLocation.setOnClickListener {
                locationClickListener?.invoke()
                dismiss()
            }
        }
    }
}
