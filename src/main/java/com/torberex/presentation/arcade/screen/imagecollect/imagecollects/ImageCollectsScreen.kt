/*
 * Shows the image collection screen by turning view model state into a top bar plus one body, and
 * view model effects into navigation. State is collected with lifecycle awareness and read in a
 * `when` that picks a card list, an empty message, a retry screen or a spinner. A card click is
 * logged and then sent to the view model as an intent. The view model answers with effects, and
 * `CollectEffect` forwards each one to a caller-supplied callback, so the caller does the actual
 * navigation.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsEffect.NavigateToImageCollectDetail
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsEffect.NavigateToImageCollectGuide
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsEffect.NavigateToSelectCaption
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsIntent.OnClickImageCollectCard
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsIntent.OnRefresh
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.component.ImageCollectsCardContainer
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.EmptyScreen
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen

/**
 * Each navigation callback receives the event id and the no-text flag carried by the matching
 * effect. `onNavPopback` is attached directly to the back button, with no view model round trip.
 */
@Composable
fun ImageCollectsScreen(
    viewModel: ImageCollectsViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToImageCollectDetail: (eventId: Int, isCollectWithoutCaption: Boolean) -> Unit,
    onNavigateToImageCollectInfo: (eventId: Int, isCollectWithoutCaption: Boolean) -> Unit,
    onNavigateToSelectCaption: (eventId: Int, isCollectWithoutCaption: Boolean) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED. Reading `state.value` below makes
    // the body recompose whenever a new state is emitted.
    val state = viewModel.state.collectAsStateWithLifecycle()

    // Effects map one-to-one to callbacks, and each effect's `isCollectWithNoText` is passed on as
    // the callback's `isCollectWithoutCaption` argument.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            is NavigateToImageCollectDetail -> onNavigateToImageCollectDetail(
                effect.eventId,
                effect.isCollectWithNoText
            )

            is NavigateToImageCollectGuide -> onNavigateToImageCollectInfo(
                effect.eventId,
                effect.isCollectWithNoText
            )

            is NavigateToSelectCaption -> onNavigateToSelectCaption(
                effect.eventId,
                effect.isCollectWithNoText
            )
        }
    }

    Column(
        modifier = Modifier.background(TorberexTheme.colors.background.groupedUpperBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title text is looked up at composition time through its `LangSet` key.
        TorberexTopAppBar(
            titleString = LangSet.get("ac_imgcol_image_collection_ttl"),
            navigationIcon = {
                IconButton(onClick = onNavPopback) {
                    Image(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
        )

        // Binding the state to a local lets the `Success` branch smart-cast and read its card
        // list.
        when (val currentState = state.value) {
            is ImageCollectsState.Success -> {
                // A `Success` holding zero cards shows the empty message rather than an empty
                // container.
                if (currentState.imageCollectCards.isNotEmpty()) {
                    // For every card click, the event is logged with the card's `eventId` first,
                    // and only then is the intent dispatched.
                    ImageCollectsCardContainer(
                        imageCollectCards = currentState.imageCollectCards,
                        onClickImageCollectCard = { card ->
                            EventLogger.log(
                                eventName = "click_arcade_imgcol_category",
                                dataMap = mapOf("event_id" to card.eventId)
                            )
                            viewModel.dispatch(OnClickImageCollectCard(card))
                        },
                    )
                } else {
                    EmptyScreen(LangSet.get("arcade_no_avail_lang"))
                }
            }

            // Retrying here only dispatches `OnRefresh`. Which state appears next is decided by
            // the view model.
            ImageCollectsState.Error -> {
                NetworkErrorScreen(
                    onClick = {
                        viewModel.dispatch(OnRefresh)
                    },
                )
            }

            ImageCollectsState.Loading -> {
                LoadingScreen()
            }

            else -> {
                // ignore
            }
        }
    }
}
