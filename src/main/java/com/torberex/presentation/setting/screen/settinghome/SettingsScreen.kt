/*
 * Renders the settings home screen in Compose inside SettingHomeFragment and turns each menu tap
 * into an intent sent to SettingHomeViewModel. The view model replies with one-shot effects. This
 * composable maps them to the caller's navigation lambdas, a terms bottom sheet, the open-source
 * license activity or a restart dialog. Results from the language and country selectors arrive as
 * fragment results and go back to the view model as intents. The collected state decides which
 * account menus appear and fills the country, language and version subtitles.
 */
package com.torberex.presentation.setting.screen.settinghome

import android.content.Intent
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.enums.LanguageDisplayType
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.presentation.common.FromType
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.restartApp
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.setting.screen.SettingTermsSelectorBottomSheet
import com.torberex.presentation.setting.screen.settinghome.component.SettingGroup
import com.torberex.presentation.setting.screen.settinghome.component.SettingMenu
import com.torberex.presentation.setting.screen.settinghome.component.SystemLanguageTip
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Screen-to-screen navigation is left to the lambdas passed in. The screen itself handles only the
 * effects that need the hosting fragment's manager or an Android context.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    viewModel: SettingHomeViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToAccountInfo: () -> Unit,
    onNavigateToNotificationSetting: () -> Unit,
    onNavigateToCountrySelector: (from: FromType, countryId: Int) -> Unit,
    onNavigateToLanguageSelector: (language: LanguageType, displayType: String) -> Unit,
    onNavigateToVersionCheck: () -> Unit,
    onNavigateToHelpDesk: (link: String) -> Unit,
    onNavigateToTerms: (termsType: DeepLink) -> Unit,
) {
    val context = LocalContext.current
    // findFragment walks up the view tree to the owning fragment, so this composable must be
    // hosted in a view that belongs to a SettingHomeFragment. Otherwise the lookup throws instead
    // of returning null.
    val fragment = (LocalView.current.findFragment<SettingHomeFragment>())
    // Collection pauses while the lifecycle is below STARTED. Each new state triggers
    // recomposition of the menus below.
    val state by viewModel.state.collectAsStateWithLifecycle()


    // Each effect the view model emits is handled once here, either by calling a navigation lambda
    // or by showing fragment-level UI.
    CollectEffect(viewModel) {
        when (it) {
            SettingHomeEffect.NavigateToSettingLogin -> onNavigateToAccountInfo()
            SettingHomeEffect.NavigateToSettingNotification -> onNavigateToNotificationSetting()
            is SettingHomeEffect.NavigateToSettingCountryList -> {
                // The effect carries the current country id, which is passed along with
                // FromType.SettingHome. A chosen country is picked up only by the
                // USERINFO_COUNTRY_SELECT_KEY listener registered below.
                onNavigateToCountrySelector(FromType.SettingHome, it.countryId)
            }

            SettingHomeEffect.NavToSettingLanguage -> {
                // The language selector is always opened in LangSet mode with the Both display
                // type, which is passed as its enum name string.
                val languageType = LanguageType.LangSet
                val displayType = LanguageDisplayType.Both.name
                onNavigateToLanguageSelector(languageType, displayType)
            }

            SettingHomeEffect.NavigateToSettingTerms -> {
                // Each choice in the sheet dispatches an intent back to the view model rather than
                // navigating directly, so the view model decides which terms effect follows.
                val termsSelectorBottomSheetFragment = SettingTermsSelectorBottomSheet.newInstance(
                    title = LangSet.get("terms_policy"),
                    termsClickListener = {
                        viewModel.dispatch(SettingHomeIntent.OnClickTermsService)
                    },
                    privacyClickListener = {
                        viewModel.dispatch(SettingHomeIntent.OnClickTermsPrivacy)
                    },
                    locationClickListener = {
                        viewModel.dispatch(SettingHomeIntent.OnClickTermsLocation)
                    })
                // The sheet is attached to the hosting fragment's child fragment manager under a
                // fixed tag.
                termsSelectorBottomSheetFragment.show(
                    fragment.childFragmentManager,
                    "SettingTermsSelectorBottomSheet"
                )
            }

            SettingHomeEffect.NavigateToSettingOpenSource -> {
                // The activity title is set before the activity starts so that the license screen
                // opens already showing the localized text.
                OssLicensesMenuActivity.setActivityTitle(LangSet.get("open_source_license"))
                context.startActivity(
                    Intent(context, OssLicensesMenuActivity::class.java)
                )
            }

            SettingHomeEffect.NavigateToSettingVersionCheck -> {
                onNavigateToVersionCheck()
            }

            SettingHomeEffect.ShowRestartAppDialog -> {
                // The dialog has only a positive button. The language change takes effect only
                // after the user accepts the restart.
                val alertSpec = Builder().apply {
                    title = LangSet.get("system_language")
                    message = LangSet.get("plz_restart_app")
                    positiveText = LangSet.get("restart")
                    positiveClicked = DialogButtonClickListener {
                        fragment.restartApp()
                    }
                }.build()
                fragment.showAlert(alertSpec)
            }

            is SettingHomeEffect.NavigateToWebView -> {
                // The effect's systemLanguageCode is what gets passed as the help desk link
                // argument.
                onNavigateToHelpDesk(it.systemLanguageCode)
            }

            is SettingHomeEffect.NavigateTerms -> {
                onNavigateToTerms(it.deepLink)
            }
        }
    }


    // The true key makes this run once when the composable enters composition, not on every
    // recomposition. Both listeners are tied to the hosting fragment.
    LaunchedEffect(true) {
        fragment.setFragmentResultListener("LANGUAGE_SELECT_KEY") { _, bundle ->
            val langType = bundle.getString("data")
            // A result bundle without a "data" string is ignored, and no intent is dispatched.
            langType?.let {
                viewModel.dispatch(SettingHomeIntent.OnChangeSystemLanguage(langType))
            }
        }
        fragment.setFragmentResultListener("USERINFO_COUNTRY_SELECT_KEY") { _, bundle ->
            val country =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getSerializable overload is used. Older versions use
                    // the untyped call with a safe cast, so a missing or wrongly typed value
                    // becomes null either way.
                    bundle.getSerializable(
                        "data",
                        CountryInfoEntity::class.java
                    )
                } else {
                    bundle.getSerializable("data") as? CountryInfoEntity
                }
            // A null country, such as one from a missing or mismatched extra, is dropped without
            // notifying the view model.
            country?.let {
                viewModel.dispatch(SettingHomeIntent.OnChangeCountry(it))
            }
        }
    }

    // A fixed top app bar sits above a body that scrolls and fills the remaining space.
    Column {
        TorberexTopAppBar(
            titleString = LangSet.get("settings"),
            navigationIcon = {
                IconButton(onClick = onNavPopback) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
                        contentDescription = "back"
                    )
                }
            }
        )

        Column(
            modifier = Modifier
                .background(color = TorberexTheme.colors.background.groupedBase)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            SettingGroup(category = LangSet.get("account_set")) {
                // Each optional account menu draws its own trailing divider only when it is shown.
                // The always-present language menu comes last, so the group never ends with a
                // divider.
                if (state.visibleLoginMenu) {
                    SettingMenu(
                        iconResId = R.drawable.ic_security_24dp,
                        title = LangSet.get("log_sec"),
                        onClick = {
                            viewModel.dispatch(SettingHomeIntent.OnClickLogin)
                        }
                    )
                    FltDivider()
                }
                if (state.visibleNotificationMenu) {
                    SettingMenu(
                        iconResId = R.drawable.ic_filter_normal_gray_24dp,
                        title = LangSet.get("noti_setting"),
                        onClick = {
                            viewModel.dispatch(SettingHomeIntent.OnClickNotification)
                        }
                    )
                    FltDivider()
                }
                if (state.visibleCountryMenu) {
                    SettingMenu(
                        iconResId = R.drawable.ic_spot_24dp,
                        title = LangSet.get("country"),
                        subTitle = state.let { if (it is SettingHomeState.Me) it.countryName else "" },
                        onClick = {
                            viewModel.dispatch(SettingHomeIntent.OnClickCountry)
                        }
                    )
                    FltDivider()
                }
                SettingMenu(
                    iconResId = R.drawable.ic_setting_24dp,
                    title = LangSet.get("system_language"),
                    subTitle = state.systemLanguage.origin,
                    onClick = {
                        viewModel.dispatch(SettingHomeIntent.OnClickLanguage)
                    }
                )
            }
            // The tip is placed between the account and information groups, directly under the
            // language menu.
            SystemLanguageTip()
            SettingGroup(category = LangSet.get("information")) {
                SettingMenu(
                    iconResId = R.drawable.ic_cs_label_on_bg_secondary_24dp,
                    title = LangSet.get("cs_user_link"),
                    onClick = {
                        viewModel.dispatch(SettingHomeIntent.OnClickCs)
                    }
                )
                FltDivider()
                SettingMenu(
                    iconResId = R.drawable.ic_list_check_secondary_24dp,
                    title = LangSet.get("terms_policy"),
                    onClick = {
                        viewModel.dispatch(SettingHomeIntent.OnClickTerms)
                    }
                )
                FltDivider()
                SettingMenu(
                    iconResId = R.drawable.ic_opensource_24dp,
                    title = LangSet.get("open_source_license"),
                    onClick = {
                        viewModel.dispatch(SettingHomeIntent.OnClickOpenSource)
                    }
                )
                FltDivider()
                SettingMenu(
                    iconResId = R.drawable.ic_version_24dp,
                    title = LangSet.get("version_check"),
                    subTitle = state.version.versionName,
                    badge = if (state.version.updateAvailable) {
                        {
                            Box(
                                modifier = Modifier
                                    .size(6.dp)
                                    .background(color = TorberexTheme.colors.system.red, CircleShape)
                            )
                        }
                    } else null,
                    onClick = {
                        viewModel.dispatch(SettingHomeIntent.OnClickVersionCheck)
                    }
                )
            }
        }
    }
}
