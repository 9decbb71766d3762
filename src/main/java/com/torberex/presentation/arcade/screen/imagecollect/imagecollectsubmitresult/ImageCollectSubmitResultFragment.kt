/*
 * Shows the image-collect submit-result Compose screen inside a Hilt-injected fragment and maps
 * each of the screen's callbacks to a back-stack pop, a navigation action or a web-view deep link.
 * The screen decides when each lambda fires. The fragment decides only the destination, its
 * arguments, any animation and how much of the back stack survives.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult

import androidx.compose.runtime.Composable
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.UrlUtil
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_ImageCollectSubmitResultFragment base on top of ComposableFragment, and
 * injection works only while the class extends that base.
 */
@AndroidEntryPoint(ComposableFragment::class)
class ImageCollectSubmitResultFragment : Hilt_ImageCollectSubmitResultFragment() {

    @Composable
    override fun RootContent() {
        // The guide and help-desk routes use moveInOutOption. The detail route passes a popUpTo
        // builder instead. The help-desk page's language comes from the screen, and its title
        // comes from LangSet.
        ImageCollectSubmitResultScreen(
            onNavPopback = {
                navPopBack()
            },
            onNavigateToList = {
                navPopBack(R.id.imageCollectsFragment, false)
            },
            onNavigateToImageCollectGuide = { tabPosition ->
                navigate(
                    ImageCollectSubmitResultFragmentDirections
                        .actionImageCollectSubmitResultFragmentToImageCollectTabsFragment(tabPosition),
                    moveInOutOption
                )
            },
            onNavigateToHelpDesk = { systemLanguageCode ->
                deepLink(
                    DeepLink.WebView(
                        UrlUtil.makeHelpDeskUrl(systemLanguageCode),
                        LangSet.get("ask_help_desk_btn")
                    ),
                    moveInOutOption
                )
            },
            onNavigateToImageCollectDetail = { tabPosition, isCollectWithNoText, categoryItem ->
                navigate(
                    ImageCollectSubmitResultFragmentDirections
                        .actionImageCollectSubmitResultFragmentToImageCollectDetailFragment(
                            tabPosition,
                            isCollectWithNoText,
                            categoryItem
                        )
                ) {
                    // Keep the screen the flow started from on the back stack
                    if (isCollectWithNoText) {
                        // With inclusive false, everything above selectCaptionFragment is popped
                        // but that screen stays. Back from detail then returns to caption
                        // selection.
                        popUpTo(R.id.selectCaptionFragment) {
                            inclusive = false
                        }
                    } else {
                        // Here the list screen is the anchor, so back from detail lands on the
                        // list.
                        popUpTo(R.id.imageCollectsFragment) {
                            inclusive = false
                        }
                    }
                }
            }
        )
    }
}
