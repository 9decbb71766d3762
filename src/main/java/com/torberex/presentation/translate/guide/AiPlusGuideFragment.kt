/*
 * Shows the AI Plus guide Compose screen in a Hilt fragment: back pops the stack, and sign-up
 * opens the auth deep link with custom animations, trimming the back stack to a translation
 * screen.
 */
package com.torberex.presentation.translate.guide

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navController
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.translate.R
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class AiPlusGuideFragment : Hilt_AiPlusGuideFragment() {

    @Composable
    override fun RootContent() {
        AiPlusGuideScreen(
            onNavPopback = { navPopBack() },
            onNavigateToSignUp = {
                deepLink(
                    DeepLink.Auth.uri
                ) {
                    // The auth screen slides in while the guide stays still; on back, auth slides
                    // out and the revealed screen does not animate.
                    anim {
                        enter = com.torberex.design.system.R.anim.move_in_enter
                        exit = com.torberex.design.system.R.anim.none
                        popEnter = com.torberex.design.system.R.anim.none
                        popExit = com.torberex.design.system.R.anim.move_out_exit
                    }
                    // Return to the first translation screen found in the back stack
                    navController { nav ->
                        val list = nav.currentBackStack.value.map { it.destination.id }
                        // Checks run in a fixed order (text, audio, image), not stack order, so
                        // text wins when several are present. inclusive = false keeps that screen,
                        // so back from auth lands on it; with none present, nothing is popped.
                        if (list.contains(R.id.textTranslateFragment)) {
                            popUpTo(R.id.textTranslateFragment) { inclusive = false }
                        } else if (list.contains(R.id.audioTranslationResult)) {
                            popUpTo(R.id.audioTranslationResult) { inclusive = false }
                        } else if (list.contains(R.id.imageTranslation)) {
                            popUpTo(R.id.imageTranslation) { inclusive = false }
                        }
                    }
                }
            }
        )
    }
}
