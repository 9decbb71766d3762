/*
 * Hosts a Compose screen for the SttQc play step inside a Hilt-injected fragment and turns each
 * outcome callback from that screen into a navigation action. A back press pops this fragment. The
 * banned, empty-card, timeout and daily-limit outcomes clear the back stack down to
 * ParticipateHomeFragment before showing their result destination. The completed outcome forwards
 * the collected lists, the voice file URL and the Arabic flag to the edit screen.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import androidx.compose.runtime.Composable
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint
import com.torberex.design.system.R as DesignR

/**
 * Passing ComposableFragment to the annotation makes it the base class that Hilt_SttQcPlayFragment
 * extends, so this fragment gets Hilt injection and a Compose root.
 */
@AndroidEntryPoint(ComposableFragment::class)
class SttQcPlayFragment : Hilt_SttQcPlayFragment() {

    @Composable
    override fun RootContent() {
        // Only onCompleted navigates without popUpTo, so this play screen stays beneath the edit
        // screen. Its lists are converted with toTypedArray because the directions take arrays.
        SttQcPlayScreen(
            onBackPressed = {
                navPopBack()
            },
            onBanned = { lottieUrl, threshold ->
                navigate(
                    SttQcPlayFragmentDirections.actionSttQcPlayFragmentToBannedFragment(
                        lottieUrl = lottieUrl,
                        restrictedHour = threshold
                    )
                ) {
                    // Setting inclusive to false pops every destination above
                    // ParticipateHomeFragment but keeps it, so back from the result screen lands
                    // there instead of here.
                    popUpTo(R.id.ParticipateHomeFragment) {
                        inclusive = false
                    }
                }
            },
            onEmptyCard = { lottieUrl ->
                navigate(
                    SttQcPlayFragmentDirections.actionSttQcPlayFragmentToEmptyCardFragment(
                        lottieUrl = lottieUrl
                    )
                ) {
                    popUpTo(R.id.ParticipateHomeFragment) {
                        inclusive = false
                    }
                }
            },
            onTimeout = {
                navigate(SttQcPlayFragmentDirections.actionSttQcPlayFragmentToTimeoutFragment()) {
                    popUpTo(R.id.ParticipateHomeFragment) {
                        inclusive = false
                    }
                    // The timeout screen slides in while this one stays still, and on pop it
                    // slides out over an unanimated screen below.
                    anim {
                        enter = DesignR.anim.move_in_enter
                        exit = DesignR.anim.none
                        popEnter = DesignR.anim.none
                        popExit = DesignR.anim.move_out_exit
                    }
                }
            },
            onCompleted = { origins, targets, answers, voiceFileUrl, isOriginArabic ->
                navigate(
                    SttQcPlayFragmentDirections.actionSttQcPlayFragmentToSttQcEditFragment(
                        origins = origins.toTypedArray(),
                        targets = targets.toTypedArray(),
                        answers = answers.toTypedArray(),
                        voiceFileUrl = voiceFileUrl,
                        isOriginArabic = isOriginArabic
                    )
                )
            },
            onDailyItemLimit = {
                deepLink(DeepLink.DailyLimit(it)) {
                    // The daily limit is reached through a deep link rather than directions, yet
                    // it clears the stack the same way.
                    popUpTo(R.id.ParticipateHomeFragment) {
                        inclusive = false
                    }
                }
            }
        )
    }
}
