/*
 * A bottom sheet that shows a title and three terms rows (service, privacy, location), with row
 * labels looked up from LangSet. The factory stores the title in the arguments Bundle and the
 * three callbacks in private fields. initView then reads the title back and wires each row to run
 * its callback and close the sheet.
 */
package com.torberex.presentation.setting

import android.os.Bundle
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.databinding.LayoutTermsListBottomSheetBinding
import bottomsheet.BaseBottomSheet

class SettingTermsSelectorBottomSheet:
    BaseBottomSheet<LayoutTermsListBottomSheetBinding>(LayoutTermsListBottomSheetBinding::inflate) {
    /**
     * Set only through create; while a field is null, tapping its row just closes the sheet.
     */
    private var serviceClickListener: (() -> Unit)? = null
    private var privacyClickListener: (() -> Unit)? = null
    private var locationClickListener: (() -> Unit)? = null

    override fun initView() {
        binding {
            // Reads the title that create put in the arguments Bundle; an empty title is shown
            // when the key is missing.
            titleView.text = arguments?.getString(TITLE, "")
            closeView.setOnClickListener { dismiss() }
            serviceView.text = LangSet["terms_service"]
            privacyView.text = LangSet["privacy"]
            locationView.text = LangSet["terms_location"]
            // The callback runs first and dismiss second, so the caller's action starts before the
            // sheet closes.
            serviceView.setOnClickListener {
                serviceClickListener?.invoke()
                dismiss()
            }
            privacyView.setOnClickListener {
                privacyClickListener?.invoke()
                dismiss()
            }
            locationView.setOnClickListener {
                locationClickListener?.invoke()
                dismiss()
            }
        }
    }

    companion object Factory {
        private const val TITLE = "title"

        /**
         * termsClickListener is stored in serviceClickListener, so it drives the row labelled
         * "terms_service".
         */
        fun create(
            title: String = "",
            termsClickListener: () -> Unit,
            privacyClickListener: () -> Unit,
            locationClickListener: () -> Unit
        ): SettingTermsSelectorBottomSheet {
            return SettingTermsSelectorBottomSheet().apply {
                arguments = Bundle().apply { putString(TITLE, title) }
                serviceClickListener = termsClickListener
                // this. selects the field, because the parameter with the same name shadows it
                // inside apply.
                this.privacyClickListener = privacyClickListener
                this.locationClickListener = locationClickListener
            }
        }
    }
}
