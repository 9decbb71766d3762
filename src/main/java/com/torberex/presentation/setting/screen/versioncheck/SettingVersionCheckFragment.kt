/*
 * Drives the version check screen: it sets localized toolbar and button text once, draws each
 * state the view model emits, and acts on one-shot effects. A tap on the update button goes to the
 * view model as OnClickUpdateButton. When the view model answers with NavigateToDownloadStore, the
 * fragment tries to open the store app. If no app can open it, the fragment sends the web store
 * address back to the view model as MoveToStore instead of opening it here.
 */
package com.torberex.presentation.setting.screen.versioncheck

import com.torberex.presentation.common.di.ApplicationID
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.databinding.FragmentSettingVersionCheckBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint(MVIFragment::class)
class SettingVersionCheckFragment : Hilt_SettingVersionCheckFragment<
        FragmentSettingVersionCheckBinding,
        SettingVersionCheckIntent,
        SettingVersionCheckState,
        SettingVersionCheckEffect>(FragmentSettingVersionCheckBinding::inflate) {

    /**
     * Hilt fills this with the ApplicationID-qualified string, and moveToStore puts it into both
     * store addresses, so it must be injected before any effect is handled.
     */
    @Inject
    @ApplicationID
    lateinit var applicationId: String

    override val viewModel: SettingVersionCheckViewModel by viewModels()

    override fun initView() {
        binding.apply {
            toolbar.apply {
                title = LangSet["version_check"]
                setNavigationOnClickListener { navPopBack() }
            }
            btnUpdate.apply {
                text = LangSet["update_newest_version"]
                setOnClickListener {
                    setIntent(SettingVersionCheckIntent.OnClickUpdateButton)
                }
            }
        }
    }

    override fun processState(state: SettingVersionCheckState) {
        binding.apply {
            // Loading changes no views, so the last drawn text and button state stay until a
            // Success arrives.
            when (state) {
                is SettingVersionCheckState.Loading -> {}
                is SettingVersionCheckState.Success -> {
                    tvStatus.text = state.versionStatus
                    // The button is enabled only when the app is not on the latest version,
                    // because isUpdatable is the negation of isLatest.
                    btnUpdate.isEnabled = state.isUpdatable
                    // For example, with currentVersion "1.2.0" the label is the localized
                    // cur_version text, one space, then 1.2.0.
                    tvCurrentVersion.text = "${LangSet["cur_version"]} ${state.currentVersion}"
                }
            }
        }
    }

    override fun processEffect(effect: SettingVersionCheckEffect) {
        when (effect) {
            is SettingVersionCheckEffect.NavigateToWebView -> {
                deepLink(
                    deepLink = DeepLink.WebView(url = effect.url, title = effect.title),
                    navOption = moveInOutOption
                )
            }
            is SettingVersionCheckEffect.NavigateToDownloadStore -> {
                moveToStore()
            }
        }
    }

    /** 구글 플레이 스토어로 이동 **/
    private fun moveToStore() {
        // The market: scheme needs an installed app that handles it, so startActivity can throw
        // here.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$applicationId")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // The fallback sends the https store address to the view model rather than starting an
            // activity, leaving the view model to decide how it is opened.
            setIntent(
                SettingVersionCheckIntent.MoveToStore(
                    url = "https://play.google.com/store/apps/details?id=${applicationId}"
                )
            )
        }
    }

}
