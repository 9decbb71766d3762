/*
 * Runs the launch screen: on view setup it sends a setup intent to the view model and listens for
 * the splash animation to end, then carries out each effect the view model emits. The effects lead
 * home, to the store, to update or terms dialogs, to a terms deep link, or to a change in the
 * window's layout direction. Dialog button clicks are sent back as intents rather than handled
 * here, so the view model chooses the next effect.
 */
package com.torberex.presentation.splash

import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.viewModels
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.TorberexDialog
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.Terms
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.dialog.showForceUpdateDialog
import com.torberex.presentation.common.dialog.showSelectUpdateDialog
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.ext.getURLSpannableList
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.splash.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Splash :
    BaseFragment<FragmentSplashBinding, SplashIntent, SplashState, SplashEffect>(FragmentSplashBinding::inflate) {

    /**
     * Injected package id, placed into the market URL so the store opens this app's own listing.
     */
    @Inject
    lateinit var applicationId: String

    /**
     * Kept so a later terms effect can see whether a terms dialog is still showing and skip
     * building a second one.
     */
    private var termsDialog: TorberexDialog? = null

    override val viewModel by viewModels<SplashViewModel>()

    override fun initView() {
        binding {
            // Setup is requested before the listener is attached; both happen in the same
            // view-init pass.
            setInitialIntent(SplashIntent.SetUp)
            addAnimatorListener()
        }
    }

    private fun addAnimatorListener() {
        binding {
            splash.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                // Only the end callback forwards anything, so a cancelled or repeating animation
                // never sends AnimationCompleted.
                override fun onAnimationEnd(animation: Animator) {
                    setIntent(SplashIntent.AnimationCompleted)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    /**
     * State updates change nothing on screen; all visible work is driven by effects.
     */
    override fun processState(state: SplashState) = binding {
    }

    override fun processEffect(effect: SplashEffect) {
        when (effect) {
            SplashEffect.NavigateHome -> {
                navigateHome()
            }
            is SplashEffect.ShowUpdateDialog -> {
                // Optional update: the positive button opens the store, the negative one continues
                // to home as if no update were offered.
                showAlert(
                    showSelectUpdateDialog(
                        onPositive = {
                            navigateAppStore(effect.value)
                        },
                        onNegative = {
                            navigateHome()
                        }
                    )
                )
            }
            is SplashEffect.ShowForceUpdate -> {
                // Forced update offers only the store action, so this dialog has no path to home.
                showAlert(
                    showForceUpdateDialog {
                        navigateAppStore(effect.value)
                    }
                )
            }
            is SplashEffect.ShowTermsDialog -> {
                showTermsDialog(effect.systemLangId)
            }
            is SplashEffect.ShowSubTermsDialog -> {
                showSubTermsDialog(effect.systemLangId)
            }
            is SplashEffect.NavigateToTerms -> {
                deepLink(
                    DeepLink.Terms(
                        title = effect.title,
                        systemLangId = effect.systemLangId,
                        version = effect.link
                    )
                )
            }
            is SplashEffect.ChangeWindowLayoutDirection -> {
                // Sets both layout and text direction on the decor view, so the whole window
                // flips; value true gives RTL and false gives LTR.
                requireActivity().window.decorView.apply {
                    layoutDirection = if (effect.value) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                    textDirection = if (effect.value) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                }
            }
        }

    }

    private fun navigateHome() {
        // Removing the splash destination, itself included, keeps Back from home from returning to
        // the launch screen.
        deepLink(DeepLink.Home) {
            popUpTo(R.id.splash) { inclusive = true }
        }
    }

    /**
     * Tries the store app first through the market scheme with applicationId; only if no activity
     * can handle it does it open updateUrl from the effect.
     */
    private fun navigateAppStore(updateUrl: String) {
        try {
            val url = "market://details?id=$applicationId"
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse(url)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val updateIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(updateUrl)
            )
            startActivity(updateIntent)
        }
    }

    private fun showTermsDialog(systemLangId: Int) {
        // Only proceed when no terms dialog is currently showing
        if (termsDialog?.dialog?.isShowing == true) return

        // Builds the consent dialog from the shared design-system builder, then shows it as a
        // child fragment.
        val spec = Builder().apply {
            title = getString(R.string.terms_title)
            // The HTML text is turned into spans, and two click actions are passed in order,
            // service terms first and privacy second, with links coloured system blue.
            message = getString(R.string.terms_desc).fromHtml().getURLSpannableList(
                arrayOf(
                    {
                        deepLink(
                            DeepLink.Terms(
                                title = getTermsTitle(Terms.Service),
                                systemLangId = systemLangId,
                                version = Terms.Service.link
                            ),
                            option = noneOption
                        )
                    },
                    {
                        deepLink(
                            DeepLink.Terms(
                                title = getTermsTitle(Terms.Privacy),
                                systemLangId = systemLangId,
                                version = Terms.Privacy.link
                            ),
                            option = noneOption
                        )
                    }
                ),
                requireContext().getColor(com.torberex.design.system.R.color.system_blue)
            )

            positiveText = getString(R.string.terms_agree)
            positiveClicked = DialogButtonClickListener {
                setIntent(SplashIntent.TermsAgreeClicked)
            }

            negativeText = getString(R.string.terms_disagree)
            negativeClicked = DialogButtonClickListener {
                setIntent(SplashIntent.TermsDisAgreeClicked)
            }
            // Disagree leaves the dialog open, and with cancelable false it can't be dismissed by
            // Back or an outside tap either.
            dismissOnNegativeClicked = false

            cancelable = false
        }.build()

        // The new instance replaces the stored reference, which the guard above checks.
        termsDialog = TorberexDialog.newInstance(spec)

        termsDialog?.show(childFragmentManager, null)
    }

    private fun showSubTermsDialog(systemLangId: Int) {
        val spec = Builder().apply {
            message = getString(R.string.terms_desc_sub)

            // Viewing opens the privacy terms.
            positiveText = getString(R.string.terms_view)
            positiveClicked = DialogButtonClickListener {
                deepLink(
                    DeepLink.Terms(
                        title = getTermsTitle(Terms.Privacy),
                        systemLangId = systemLangId,
                        version = Terms.Privacy.link
                    )
                )
            }

            negativeText = getString(R.string.terms_leave)
            negativeClicked = DialogButtonClickListener {
                // Leaving closes this activity and every activity below it in the same task.
                requireActivity().finishAffinity()
            }
        }.build()

        showAlert(spec)
    }

    /**
     * The when is used as a value, so it must cover every Terms case; Privacy and UsingPrivacy
     * share the "privacy" language key.
     */
    private fun getTermsTitle(terms: Terms) = when (terms) {
        Terms.Service -> LangSet["terms_service"]
        Terms.Location -> LangSet["terms_location"]
        Terms.Privacy, Terms.UsingPrivacy -> LangSet["privacy"]
    }
}
