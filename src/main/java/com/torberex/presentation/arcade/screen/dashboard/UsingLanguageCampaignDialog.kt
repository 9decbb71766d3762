/*
 * Shows a dialog listing a campaign's supported languages, with close, register and
 * later-or-hide-today buttons. newInstance joins the language names into one string and stores it
 * with the call site in the arguments bundle. initView reads both back, sets the localized texts
 * and wires the buttons. Callers supply the two callbacks through the setters, which store them in
 * plain fields.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.core.base.BaseDialogFragment
import android.os.Build
import android.os.Bundle
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.arcade.databinding.LayoutUsingLanguageCampaignBinding
import com.torberex.presentation.arcade.model.CallSite
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseDialogFragment::class)
class UsingLanguageCampaignDialog :
    Hilt_UsingLanguageCampaignDialog<LayoutUsingLanguageCampaignBinding>(LayoutUsingLanguageCampaignBinding::inflate) {

    /**
     * Optional; if it is never set, the register button only dismisses the dialog.
     */
    private var onRegisterBtnClicked: (() -> Unit)? = null
    private var onHideTodayBtnClicked: (() -> Unit)? = null

    override fun initView() {
        binding {
            val languages = arguments?.getString(KEY_LANGUAGES)
            // Android 13 (TIRAMISU) and later use the typed overload, while older versions use the
            // deprecated one with a safe cast. If the arguments or the call site are missing, the
            // whole binding block returns and no text or listener is set.
            val callSite = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializable(KEY_CALL_SITE, CallSite::class.java)
                else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(KEY_CALL_SITE) as? CallSite
                }
            } ?: return@binding

            tvTitle.text = LangSet["arcade_limit_guide"]
            tvCalloutTitle.text = LangSet["arcade_avail_lang"]
            tvCalloutDesc.text = languages
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            btnRegister.text = LangSet["sel_now"]
            btnRegister.setOnClickListener {
                onRegisterBtnClicked?.invoke()
                dismissAllowingStateLoss()
            }

            // This when needs no else because it covers both CallSite values. A dashboard load
            // shows "hide_oneday", and an arcade start click shows "later".
            btnLater.text = LangSet[when (callSite) {
                CallSite.DashboardLoaded -> "hide_oneday"
                CallSite.ArcadeStartBtnClicked -> "later"
            }]
            btnLater.setOnClickListener {
                dismissAllowingStateLoss()
                // Dismissal happens in both cases, but only a dashboard-load dialog notifies the
                // hide-today callback.
                if (callSite == CallSite.DashboardLoaded) {
                    onHideTodayBtnClicked?.invoke()
                }
            }
        }
    }

    fun setOnRegisterBtnClickListener(listener: () -> Unit) {
        onRegisterBtnClicked = listener
    }

    fun setOnHideTodayBtnClickListener(listener: () -> Unit) {
        onHideTodayBtnClicked = listener
    }

    companion object {
        const val KEY_LANGUAGES = "key_languages"
        const val KEY_CALL_SITE = "key_call_site"
        fun newInstance(
            supportedLanguages: List<LanguageInfoEntity>,
            callSite: CallSite
        ): UsingLanguageCampaignDialog {
            return UsingLanguageCampaignDialog().apply {
                // joinToString uses its default ", " separator, so origins "English" and "Korean"
                // become "English, Korean".
                val languages = supportedLanguages.joinToString { it.origin }
                arguments = Bundle().apply {
                    putString(KEY_LANGUAGES, languages)
                    putSerializable(KEY_CALL_SITE, callSite)
                }
            }
        }
    }
}
