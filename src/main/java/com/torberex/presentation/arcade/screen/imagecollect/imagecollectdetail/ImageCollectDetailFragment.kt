/*
 * Hosts the Compose image-collect detail screen inside a fragment and turns each of the screen's
 * callbacks into a navigation step. Back pops the stack. The guide callback opens the tabs
 * destination, and the media picker is reached through a deep link. Caption info and the submit
 * result are opened through generated directions. The result step also flattens the collected
 * items into arrays and may trim the back stack first.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class ImageCollectDetailFragment : Hilt_ImageCollectDetailFragment() {

    /**
     * Each lambda passed here becomes one exit path out of the screen, so a new exit from the
     * screen needs both a parameter on ImageCollectDetailScreen and a matching lambda here.
     */
    @Composable
    override fun RootContent() {
        // In the result callback, imageCaptionInfos is split into three parallel arrays, so index
        // i in each array describes the same item. For example, two infos give three arrays of
        // length 2, with term agreement carried as the strings "true" or "false".
        ImageCollectDetailScreen(onNavPopback = { navPopBack() },
            onNavigateToImageCollectGuide = { eventId ->
                navigate(
                    ImageCollectDetailFragmentDirections.actionImageCollectDetailFragmentToImageCollectTabsFragment(
                        eventId
                    ), moveInOutOption
                )
            },
            onNavigateToMediaPicker = { eventId, maxWorkCount, isCollectWithNoText ->
                deepLink(
                    DeepLink.MediaPicker(
                        eventId = eventId,
                        maxCount = maxWorkCount,
                        isCollectWithNoText = isCollectWithNoText
                    )
                )
            },
            onNavigateToImageCollectResult = { eventId, maxWorkCount, imageCaptionInfos, isCollectWithNoText, categoryItem ->
                val imageUrls = imageCaptionInfos.map { item -> item.imageUrl }.toTypedArray()
                val captions = imageCaptionInfos.map { item -> item.caption }.toTypedArray()
                val termsAgrees =
                    imageCaptionInfos.map { item -> item.isTermsAgrees.toString() }.toTypedArray()
                navigate(
                    ImageCollectDetailFragmentDirections.actionImageCollectDetailFragmentToImageCollectSubmitResultFragment(
                        eventId = eventId,
                        maxPoint = maxWorkCount,
                        submitPassedPaths = imageUrls,
                        submitPassedCaptions = captions,
                        submitPassedTermsAgree = termsAgrees,
                        isCollectWithNoText = isCollectWithNoText,
                        categoryItem = categoryItem,
                    )
                ) {
                    // Only when text is collected is the stack popped down to
                    // imageCollectsFragment, which is kept because inclusive is false; the screens
                    // above it are removed, so back from the result lands on that list. With no
                    // text, the existing stack is left as it is.
                    if (!isCollectWithNoText) {
                        popUpTo(R.id.imageCollectsFragment) {
                            inclusive = false
                        }
                    }
                    // The result screen fades in over a still outgoing screen, and fades out when
                    // it is popped.
                    anim {
                        enter = com.torberex.design.system.R.anim.fade_enter
                        exit = com.torberex.design.system.R.anim.none
                        popEnter = com.torberex.design.system.R.anim.none
                        popExit = com.torberex.design.system.R.anim.fade_exit
                    }
                }
            },
            onNavigateToCaptionInfo = { imageInfoCaption, categoryItem, isCollectWithNoText ->
                navigate(
                    ImageCollectDetailFragmentDirections.actionImageCollectDetailFragmentToCaptionInfoFragment(
                        imageInfoCaption,
                        categoryItem,
                        isCollectWithNoText
                    )
                )
            })
    }
}
