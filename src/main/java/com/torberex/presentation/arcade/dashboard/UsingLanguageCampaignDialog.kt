/*
 * Shows a pop-up that lists the supported languages and offers register and hide buttons.
 * newInstance puts the joined language names and the call site into the arguments, and initView
 * reads them back to set the texts and click handlers. The hide button's label and behaviour
 * depend on the call site. Callers attach click callbacks through the two setters; they are only
 * read when a button is tapped, so they can be set before the view is built.
 */
package com.torberex.presentation.arcade.dashboard

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import com.torberex.domain.model.language.LanguageInfo
import com.torberex.presentation.arcade.dashboard.ArcadeDashboardEffect.ShowUsingLanguageCampaignPopUp
import com.torberex.presentation.arcade.databinding.LayoutUsingLanguageCampaignBinding
import com.torberex.presentation.common.langset.LangSet
import base.CrowdNotificationState

class UsingLanguageCampaignDialog : CrowdNotificationState<LayoutUsingLanguageCampaignBinding>(
    LayoutUsingLanguageCampaignBinding::inflate
) {

    /**
     * Called on a register tap, before dismiss; if it is unset, the tap only closes the dialog.
     */
    private var onRegisterBtnClicked: (() -> Unit)? = null

    /**
     * Invoked only from the hide button of a DashboardLoaded pop-up.
     */
    private var onHideTodayBtnClicked: (() -> Unit)? = null

    override fun initView() {
        binding {
            val languages = arguments?.getString(KEY_LANGUAGES)

            arguments?.run {
                // API 33 and later use the typed overload, older versions the untyped one. The
                // safe cast turns a value of any other type into null.
                val callSite = if (SDK_INT >= TIRAMISU) {
                    getSerializable(KEY_CALL_SITE, ShowUsingLanguageCampaignPopUp.CallSite::class.java)
                } else {
                    getSerializable(KEY_CALL_SITE)
                } as? ShowUsingLanguageCampaignPopUp.CallSite
                // With no usable call site, no texts or click listeners are set.
                callSite ?: return@binding

                titleTextView.text = LangSet["arcade_limit_guide"]
                availLangTextView.text = LangSet["arcade_avail_lang"]
                languagesTextView.text = languages

                closeButton.setOnClickListener {
                    dismiss()
                }
                registerButton.text = LangSet["sel_now"]
                registerButton.setOnClickListener {
                    onRegisterBtnClicked?.invoke()
                    dismiss()
                }
                // Because this when is an expression with no else branch, the compiler checks that
                // every CallSite value is covered.
                hideButton.text = when(callSite) {
                    ShowUsingLanguageCampaignPopUp.CallSite.DashboardLoaded -> LangSet["hide_oneday"]
                    ShowUsingLanguageCampaignPopUp.CallSite.ArcadeStartBtnClicked -> LangSet["later"]
                }
                hideButton.setOnClickListener {
                    dismiss()

                    // Only the pop-up shown on dashboard load reports the hide-for-today choice
                    if (callSite == ShowUsingLanguageCampaignPopUp.CallSite.DashboardLoaded) {
                        onHideTodayBtnClicked?.invoke()
                    }
                }
            }
        }
    }

    fun setOnRegisterBtnClicked(listener: () -> Unit) {
        this.onRegisterBtnClicked = listener
    }

    fun setOnHideTodayBtnClicked(listener: () -> Unit) {
        this.onHideTodayBtnClicked = listener
    }

    companion object {
        const val KEY_LANGUAGES = "key_languages"
        const val KEY_CALL_SITE = "key_call_site"

        fun newInstance(
            supportedLanguages: List<LanguageInfo>,
            callSite: ShowUsingLanguageCampaignPopUp.CallSite
        ) = UsingLanguageCampaignDialog().apply {
            arguments = Bundle().apply {
                // The default separator is ", ", so origins "English" and "Deutsch" become
                // "English, Deutsch".
                val languages = supportedLanguages.joinToString {
                    it.origin
                }
                putString(KEY_LANGUAGES, languages)
                putSerializable(KEY_CALL_SITE, callSite)
            }
        }
    }
}
