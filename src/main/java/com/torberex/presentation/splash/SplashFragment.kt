/*
 * Turns effects from SplashViewModel into UI actions: moving to home or emergency check, optional
 * or forced update dialogs, window text direction, and a network error dialog that cannot be
 * dismissed. State is ignored, so `processEffect` drives all behaviour. Both update dialogs open
 * the store through `navigateAppStore`. Cancelling the optional update sends
 * `SplashIntent.OnClickCancelSelectUpdate` back through `setIntent`. Network error texts come from
 * `LangSet`, with built-in strings chosen by the language id carried in the effect as the
 * fallback.
 */
package com.torberex.presentation.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.viewModels
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.LanguageConst
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.di.ApplicationID
import com.torberex.presentation.common.dialog.showForceUpdateDialog
import com.torberex.presentation.common.dialog.showSelectUpdateDialog
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.splash.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class SplashFragment :
    Hilt_SplashFragment<FragmentSplashBinding, SplashIntent, SplashState, SplashEffect>(
        FragmentSplashBinding::inflate
    ) {

    /**
     * Injected package id that `navigateAppStore` puts into the store URL.
     */
    @Inject
    @ApplicationID
    lateinit var applicationId: String

    override val viewModel: SplashViewModel by viewModels()

    override fun processState(state: SplashState) {
        // No state to process
    }

    override fun processEffect(effect: SplashEffect) {
        when (effect) {
            SplashEffect.NavigateHome -> {
                navigateHome()
            }

            is SplashEffect.ShowUpdateDialog -> {
                // Only this dialog has a cancel path, and it hands control back to the view model
                // instead of navigating.
                showAlert(
                    showSelectUpdateDialog(
                        confirmClicked = { navigateAppStore(effect.value) },
                        cancelClicked = { setIntent(SplashIntent.OnClickCancelSelectUpdate) }
                    )
                )
            }

            is SplashEffect.ShowForceUpdate -> {
                // The forced update has no cancel callback, so the only action offered is going to
                // the store.
                showAlert(
                    showForceUpdateDialog(
                        confirmClicked = { navigateAppStore(effect.value) },
                    )
                )
            }

            is SplashEffect.ChangeWindowLayoutDirection -> {
                // Sets direction on the whole window's decor view, so every screen shown after the
                // splash inherits it; `true` selects RTL and `false` selects LTR.
                requireActivity().window.decorView.apply {
                    this.layoutDirection =
                        if (effect.value) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                    this.textDirection =
                        if (effect.value) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                }
            }

            is SplashEffect.ShowNetworkErrorDialog -> {
                val networkErrorMessage = let {
                    val networkErrorMessage: String =
                        LangSet["flt_network_error_link_msg"] + "\n" + LangSet["flt_network_error_setting_msg"]

                    // If both `LangSet` lookups are empty, the joined text is just "\n", so
                    // `takeIf` yields null and the local message is used instead.
                    networkErrorMessage.takeIf { it != "\n" }
                } ?: getLocalNetworkErrorMessage(effect.value)
                val positiveBtnText = let {
                    // An empty translation becomes null so that the elvis operator falls through
                    // to `getLocalOkMessage`.
                    LangSet["ok"].ifEmpty {
                        null
                    }
                } ?: getLocalOkMessage(effect.value)

                showAlert(
                    build {
                        message = networkErrorMessage
                        positiveText = positiveBtnText
                        positiveClicked = DialogButtonClickListener {
                            // Checking `isAdded` first avoids the `IllegalStateException` that
                            // `requireActivity` throws if the fragment is detached by the time of
                            // the click.
                            if (isAdded) requireActivity().finish()
                        }
                        // The dialog cannot be dismissed, so its only way out is closing the
                        // activity.
                        cancelable = false
                    }
                )
            }

            SplashEffect.NavigateToEmergencyCheck -> {
                deepLink(DeepLink.EmergencyCheck) {
                    // The inclusive pop removes the splash from the back stack, so Back does not
                    // return to it.
                    popUpTo(R.id.splash) { inclusive = true }
                    anim {
                        enter = moveInOutOption.enterAnim
                        exit = moveInOutOption.exitAnim
                        popEnter = moveInOutOption.popEnterAnim
                        popExit = moveInOutOption.popExitAnim
                    }
                }
            }
        }
    }

    private fun navigateHome() {
        deepLink(DeepLink.Home) {
            // Same pop as the emergency route but with no custom animations.
            popUpTo(R.id.splash) { inclusive = true }
        }
    }

    private fun navigateAppStore(updateUrl: String) {
        try {
            // Tries a store app first via the `market` scheme.
            val url = "market://details?id=$applicationId"
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.parse(url)
                }
            )
        } catch (e: ActivityNotFoundException) {
            // Reached when no activity handles the `market` URI; falls back to the URL carried in
            // the update effect.
            val playStoreUrl = Uri.parse(updateUrl)
            val intent = Intent(Intent.ACTION_VIEW, playStoreUrl)
            startActivity(intent)
        }
    }

    // Fallback texts used when no translated LangSet text is available
    private fun getLocalNetworkErrorMessage(systemLangId: Int) = when (systemLangId) {
        // Ids not matched here fall to `else` and get the English text.
        LanguageConst.Korean.id -> {
            "현재 서버와의 연결이 불안정합니다.\n" +
                    "다시 시도하거나 네트워크 설정을 확인해주세요."
        }
        LanguageConst.English.id -> {
            "The connection with the server is unstable now.\n" +
                    "Please retry or verify network settings."
        }
        LanguageConst.TraditionalChinese.id -> {
            "无法连接到互联网。。\n" +
                    "请重试或检查网络设置。"
        }
        LanguageConst.SimplifiedChinese.id -> {
            "无法连接到互联网。\n" +
                    "请重试或检查网络设置。"
        }

        else -> {
            "The connection with the server is unstable now.\n" +
                    "Please retry or verify network settings."
        }
    }

    /**
     * The language id comes from the `ShowNetworkErrorDialog` effect, the same id that selects the
     * message text.
     */
    private fun getLocalOkMessage(systemLangId: Int) = when (systemLangId) {
        LanguageConst.Korean.id -> {
            "확인"
        }

        LanguageConst.English.id -> {
            "OK"
        }

        LanguageConst.TraditionalChinese.id -> {
            "確定"
        }

        LanguageConst.SimplifiedChinese.id -> {
            "确定"
        }

        else -> {
            "OK"
        }
    }

}
