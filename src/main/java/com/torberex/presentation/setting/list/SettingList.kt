/*
 * A settings screen built on an MVI loop. It asks the view model to load settings once on
 * creation, draws its Compose content from that view model, and turns each SettingListEffect into
 * navigation, a dialog, a bottom sheet, an activity launch or a mail chooser. Language and country
 * picks come back as fragment results under fixed keys, and their "data" value is dispatched to
 * the view model. processState is empty, so all state drawing is left to the Compose Settings
 * content.
 */
package com.torberex.presentation.setting.list

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.compose.theme.AppTheme
import com.torberex.design.system.AlertDialogSpec2
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.domain.enums.LanguageDisplayType
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.country.CountryInfo
import com.torberex.presentation.common.ext.navOptions
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateDeepLink
import com.torberex.presentation.common.ext.restartApp
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.SettingTermsSelectorBottomSheet
import com.torberex.presentation.setting.databinding.FragmentSettingListBinding
import com.torberex.presentation.setting.list.SettingListAction.CountrySelected
import com.torberex.presentation.setting.list.SettingListAction.LanguageSelected
import com.torberex.presentation.setting.list.SettingListAction.LoadSettings
import com.torberex.presentation.setting.list.SettingListAction.OpenPrivacyPolicy
import com.torberex.presentation.setting.list.SettingListAction.OpenTermsOfService
import com.torberex.presentation.setting.list.SettingListAction.OpenYouthPolicy
import com.torberex.presentation.setting.list.SettingListEffect.LanguageChangeDone
import com.torberex.presentation.setting.list.SettingListEffect.SendFeedbackMail
import com.torberex.presentation.setting.list.SettingListEffect.ShowAboutScreen
import com.torberex.presentation.setting.list.SettingListEffect.ShowAccountSettings
import com.torberex.presentation.setting.list.SettingListEffect.ShowAppVersion
import com.torberex.presentation.setting.list.SettingListEffect.ShowCountryPicker
import com.torberex.presentation.setting.list.SettingListEffect.ShowHelpDesk
import com.torberex.presentation.setting.list.SettingListEffect.ShowLanguagePicker
import com.torberex.presentation.setting.list.SettingListEffect.ShowLogoutConfirm
import com.torberex.presentation.setting.list.SettingListEffect.ShowNotificationSettings
import com.torberex.presentation.setting.list.SettingListEffect.ShowPrivacyPolicy
import com.torberex.presentation.setting.list.SettingListEffect.TermsDeepLinkRouter
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLink
import dialog.showAlertDialog
import host.HostData

@AndroidEntryPoint
class SettingList : MVIFragment<FragmentSettingListBinding, SettingListAction, SettingListState, SettingListEffect>(
    FragmentSettingListBinding::inflate
) {

    /**
     * A getter rather than a stored value, so every read looks the text up in LangSet again.
     */
    override val title: String
        get() = LangSet["settings"]
    /**
     * viewModels() scopes the view model to this fragment, and initView's Compose content uses the
     * same instance.
     */
    override val viewModel: SettingListViewModel by viewModels()

    override fun initView() = binding {

        // If the result has no "data" string, the let block is skipped and no LanguageSelected
        // action is sent.
        setFragmentResultListener("LANGUAGE_SELECT_KEY") { _, result ->
            result.getString("data")?.let {
                dispatch(LanguageSelected(it))
            }
        }

        setFragmentResultListener("COUNTRY_SELECT_KEY") { _, result ->
            // The typed getSerializable overload only exists from API 33 on.
            val info = if (Build.VERSION.SDK_INT >= 33) {
                result.getSerializable("data", CountryInfo::class.java)
            } else {
                // The as? cast turns a value of any other type into null, which the let below then
                // drops instead of throwing.
                result.getSerializable("data") as? CountryInfo
            }
            info?.let {
                dispatch(CountrySelected(it))
            }
        }

        composeView.setContent {
            AppTheme {
                Settings(viewModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is sent from onCreate rather than initView, so rebuilding the view from the back
        // stack does not reload the settings.
        sendAction(LoadSettings)
    }

    /**
     * Object effects are matched by equality. Effects that carry data are matched with "is", so
     * the smart cast can read params, text or link.
     */
    override fun processEffect(effect: SettingListEffect) {
        when (effect) {
            ShowCountryPicker -> navigate(
                route = CrowdNotificationState.countryPicker()
            )
            ShowLanguagePicker -> navigate(
                route = CrowdNotificationState.languagePicker()
            )
            // The display type is passed as the enum constant's name string, not as the enum
            // itself.
            ShowAccountSettings -> navigate(
                route = CrowdNotificationState.accountSettings(
                    languageType = LanguageType.LangSet,
                    languageDisplayType = LanguageDisplayType.Both.name
                )
            )
            ShowNotificationSettings -> navigate(
                route = CrowdNotificationState.notificationSettings()
            )
            ShowAppVersion -> navigate(
                route = CrowdNotificationState.appVersion()
            )
            ShowAboutScreen -> navigate(
                route = CrowdNotificationState.aboutScreen()
            )
            // Despite the effect's name, this branch opens the open-source licence list. Its title
            // is set before startActivity so the activity uses the LangSet text.
            ShowPrivacyPolicy -> {
                OssLicensesMenuActivity.setActivityTitle(LangSet["open_source_license"])
                startActivity(
                    Intent(requireContext(), OssLicensesMenuActivity::class.java)
                )
            }
            // The positive button's listener restarts the app through restartApp.
            LanguageChangeDone -> {
                showAlertDialog(
                    AlertDialogSpec2.fromBuilder(
                        Builder().apply {
                            title(LangSet["system_language"])
                            message(LangSet["plz_restart_app"])
                            positiveButton(LangSet["restart"])
                            positiveClickListener(DialogButtonClickListener {
                                restartApp()
                            })
                        }
                    )
                )
            }
            // This effect shows the terms selector sheet. Each of its three choices dispatches a
            // matching Open action back to the view model. The class's simple name is used as the
            // fragment tag.
            ShowLogoutConfirm -> {
                SettingTermsSelectorBottomSheet.newInstance(
                    LangSet["terms_policy"],
                    onTermsOfServiceSelected = { dispatch(OpenTermsOfService) },
                    onPrivacyPolicySelected = { dispatch(OpenPrivacyPolicy) },
                    onYouthPolicySelected = { dispatch(OpenYouthPolicy) },
                ).show(parentFragmentManager, SettingTermsSelectorBottomSheet::class.java.simpleName)
            }
            is ShowHelpDesk -> navigateDeepLink(
                deepLink = DeepLink.Web(
                    url = HostData.helpDeskUrl(effect.params),
                    title = LangSet["ask_help_desk_btn"]
                ),
                navOptions = navOptions()
            )
            is SendFeedbackMail -> {
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to mail handlers. The
                // recipient and body go in extras, and the effect's text becomes the message body.
                Intent(Intent.ACTION_SENDTO).run {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(CHINA_HELP_EMAIL_ADDRESS))
                    putExtra(Intent.EXTRA_TEXT, effect.text)
                    // Unlike the other labels, the chooser title is a fixed string and is not
                    // looked up in LangSet.
                    requireActivity().startActivity(Intent.createChooser(this, "Send mail using..."))
                }
            }
            is TermsDeepLinkRouter -> {
                // The deep link arrives ready-made in the effect and is passed on unchanged with
                // the shared navOptions.
                navigateDeepLink(deepLink = effect.link, navOptions = navOptions())
            }
        }
    }

    /**
     * Left empty on purpose, because the Compose tree set up in initView renders the state.
     */
    override fun processState(state: SettingListState) = binding {

    }

    companion object {
        /**
         * The sole recipient placed in EXTRA_EMAIL when a feedback mail is sent.
         */
        const val CHINA_HELP_EMAIL_ADDRESS = "help@support.example"
    }
}
