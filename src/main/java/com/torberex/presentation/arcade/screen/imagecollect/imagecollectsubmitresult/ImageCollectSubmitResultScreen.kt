/*
 * Shows the outcome of an image-collect submission, choosing a passed or failed layout from the
 * view model's state and turning its effects into navigation callbacks. State flows one way: the
 * view model's state is collected with lifecycle awareness and drives the body, bottom bar and a
 * completion event. User actions go back as intents through dispatch, and the view model answers
 * with effects that CollectEffect maps onto the navigation lambdas. States other than pass and
 * all-fail draw an empty body and no bottom bar.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.compose.component.FltScaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.res.painterResource
import com.torberex.design.resource.R
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ui.ImageCollectSubmitBottom
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ui.ImageCollectSubmitFailContainer
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ui.ImageCollectSubmitPassedContainer
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBusEntryPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common_compose.CollectEffect

/**
 * Stateless about navigation: the caller supplies every destination as a lambda, while this screen
 * only decides which one to call.
 */
@Composable
internal fun ImageCollectSubmitResultScreen(
    viewModel: ImageCollectSubmitResultViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToList: () -> Unit,
    onNavigateToImageCollectGuide: (eventId: Int) -> Unit,
    onNavigateToHelpDesk: (path: String) -> Unit,
    onNavigateToImageCollectDetail: (
        eventId: Int,
        isCollectWithNoText: Boolean,
        submissionResult: CategoryItemUiModel
    ) -> Unit,
) {
    val context = LocalContext.current
    // Held as State rather than unwrapped, so lambdas such as onClickReUpload read the value
    // current at click time, not at composition time.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Passed to the passed-result container, so the layout scales with the device's width in dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Resolved from the Android context, so the event bus is shared with code outside this
    // screen's view model.
    val eventBus = EventBusEntryPoint.resolve(context).getEventBus()

    // Keyed on the state value, so the effect runs again only when the state changes to an unequal
    // value; an equal pass state arriving again does not republish.
    LaunchedEffect(state.value) {
        if (state.value !is ImageCollectSubmitResultState.ImageCollectSubmitPass) {
            return@LaunchedEffect
        }

        // Fires each time a distinct pass state appears, telling the rest of the app that arcade
        // participation finished.
        eventBus.publishEvent(Event.Arcade.ArcadeParticipationCompleted)
    }

    // Effects are one-shot commands from the view model; each branch forwards its payload
    // unchanged to the matching caller lambda.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            is ImageCollectSubmitResultEffect.NavigateToImageCollectGuide -> {
                onNavigateToImageCollectGuide(effect.eventId)
            }

            is ImageCollectSubmitResultEffect.NavigateToHelpDesk -> {
                // The help-desk route receives the effect's system language code as its path
                // argument.
                onNavigateToHelpDesk(effect.systemLanguageCode)
            }

            is ImageCollectSubmitResultEffect.NavigateToImageCollectDetail -> {
                onNavigateToImageCollectDetail(
                    effect.eventId,
                    effect.isCollectWithNoText,
                    effect.categoryItem
                )
            }
        }
    }

    // Registered with enabled set to false, so the system back gesture is not intercepted here and
    // follows the default back behavior.
    BackHandler(false) {
        onNavigateToList()
    }

    FltScaffold(
        navigationIcon = {
            IconButton(onClick = onNavigateToList) {
                // Both the top-left arrow and the bottom bar's back action lead to the list, not
                // to the previous screen.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back Button",
                    tint = TorberexTheme.colors.label.onBgPrimary
                )
            }
        },
        title = LangSet.get("ac_ttl_image_upload"),
        containerColor = TorberexTheme.colors.background.groupedBase,
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        actions = {
            IconButton(onClick = {
                viewModel.dispatch(ImageCollectSubmitResultIntent.OnClickImageCollectGuide)
            }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_question_24dp),
                    contentDescription = "questionCircle",
                    tint = TorberexTheme.colors.label.onBgPrimary
                )
            }
        },
        bottomBar = {
            val text = when (state.value) {
                is ImageCollectSubmitResultState.ImageCollectSubmitPass -> {
                    // In the pass state, the same bottom button reads as adding more uploads.
                    LangSet.get("ac_imgcol_upload_add_btn")
                }

                is ImageCollectSubmitResultState.ImageCollectSubmitAllFail -> {
                    LangSet.get("ac_imgcol_fail_reupload_btn")
                }

                else -> {
                    // Leaves the bottom bar empty for any state that is neither pass nor all-fail.
                    return@FltScaffold
                }
            }

            ImageCollectSubmitBottom(
                btnReUploadText = text,
                onClickBack = {
                    EventLogger.log("click_arcade_imgcol_img_upload_back")
                    onNavigateToList()
                },
                onClickReUpload = {
                    EventLogger.log("click_arcade_imgcol_img_upload_again")

                    state.value.let { state ->
                        val isUploadedBefore =
                            state is ImageCollectSubmitResultState.ImageCollectSubmitPass ||
                                    state == ImageCollectSubmitResultState.ImageCollectSubmitAllFail

                        // The bar is only built for pass or all-fail, but the state may have
                        // changed by click time; only those two states dispatch the re-upload
                        // intent.
                        if (isUploadedBefore) {
                            viewModel.dispatch(ImageCollectSubmitResultIntent.OnClickReUpload)
                        } else {
                            // Any other state at click time pops the back stack instead.
                            onNavPopback()
                        }
                    }
                }
            )
        },
    ) { innerPaddings ->
        when (val model = state.value) {
            is ImageCollectSubmitResultState.ImageCollectSubmitPass -> {
                // 성공 케이스
                ImageCollectSubmitPassedContainer(
                    modifier = Modifier.padding(innerPaddings),
                    screenWidth = screenWidth,
                    maxPoint = model.maxPoint,
                    imageInfos = model.imageInfos,
                    isCollectWithNoText = model.isCollectWithNoText,
                )
            }

            is ImageCollectSubmitResultState.ImageCollectSubmitAllFail -> {
                // Fixed list of possible failure causes shown for every all-fail result, looked up
                // in the current language set.
                val reasons = listOf(
                    LangSet.get("ac_imgcol_fail_reason_duplicate"),
                    LangSet.get("ac_imgcol_fail_reason_network"),
                    LangSet.get("ac_imgcol_fail_reason_capacity"),
                )

                // 실패 케이스
                ImageCollectSubmitFailContainer(
                    modifier = Modifier.padding(innerPaddings),
                    descriptionTexts = reasons,
                    onClickHelpDesk = {
                        viewModel.dispatch(ImageCollectSubmitResultIntent.OnClickHelpDesk)
                    }
                )
            }

            else -> {}
        }
    }
}
