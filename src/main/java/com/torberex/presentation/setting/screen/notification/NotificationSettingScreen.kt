/*
 * Renders the notification settings screen as a top bar, then a body chosen by the view model's
 * state, plus a bottom-aligned snackbar host. Each user action becomes an intent passed to the
 * view model's dispatch. The view model answers with one-off effects collected here, which
 * navigate, hand a dialog fragment to the caller to show, or show a timed snackbar. Dialog
 * selections go back to the view model as further intents. The snackbar carries a title and a body
 * by reusing the snackbar data's message and action label.
 */
package com.torberex.presentation.setting.screen.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.ext.activity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.TorberexIcon
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.dialog.TextSelectionBottomSheetDialog
import com.torberex.presentation.common.dialog.TimeRangePickerDialog
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.TextSelectionUiModel
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.setting.screen.notification.component.EventSettings
import com.torberex.presentation.setting.screen.notification.component.LiteNotificationSettings
import com.torberex.presentation.setting.screen.notification.component.PersonalInfoSetting
import com.torberex.presentation.setting.screen.notification.component.ProSetting
import com.torberex.presentation.setting.screen.notification.component.PushSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateless about settings itself: all values come from the view model's state and every change
 * goes out through dispatch, so the caller only supplies navigation and a way to show dialog
 * fragments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NotificationSettingScreen(
    viewModel: NotificationSettingsViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToUsingLanguage: () -> Unit,
    onShowDialogFragment: (DialogFragment) -> Unit
) {
    // Bound method reference, so every callback and dialog listener below sends its intent to this
    // same view model instance.
    val dispatch = viewModel::dispatch
    // Recomposes the body whenever the state flow emits, collecting only while the lifecycle is
    // active.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the running snackbar timer so a later snackbar effect handled by the same closure can
    // cancel it first.
    var snackBarJob: Job? = null
    val coroutineScope = rememberCoroutineScope()

    // Each effect is handled once as it arrives; none of them is kept in the state, so they do not
    // replay on recomposition.
    CollectEffect(viewModel) {
        when (it) {
            NotificationSettingsEffect.NavigateToAddUsingLanguage -> onNavigateToUsingLanguage()
            is NotificationSettingsEffect.ShowTimePicker -> {
                // The picker opens on the range the view model sent, and the chosen range comes
                // back as an intent rather than being applied here.
                val dialog = TimeRangePickerDialog.newInstance(
                    it.startTime,
                    it.endTime
                ).apply {
                    setOnTimeSelectedListener { fromTime, toTime ->
                        dispatch(
                            NotificationSettingsIntent
                                .OnSelectNotificationEtiquetteTime(fromTime, toTime)
                        )
                    }
                }
                onShowDialogFragment(dialog)
            }

            is NotificationSettingsEffect.ShowDailyLimitSelector -> {
                // One row per limit, and only the row equal to the current limit is selected; e.g.
                // limits "10", "20", "30" with current "20" mark just the second row. RTL falls
                // back to false when the context has no activity.
                val textItemList = it.dailyLimitList.map { limit ->
                    TextSelectionUiModel(
                        text = limit,
                        isSelected = limit == it.currentSelectLimit,
                        isRtl = context.activity?.isLayoutRtl() ?: false
                    )
                }
                val dialog = TextSelectionBottomSheetDialog.newInstance(
                    title = LangSet.get("push_day_limit"),
                    items = textItemList
                ).apply {
                    // The tapped row's index is sent back as the position.
                    setTextClickListener { selectedLimit ->
                        dispatch(
                            NotificationSettingsIntent.OnSelectDailyLimit(
                                position = selectedLimit
                            )
                        )
                    }
                }
                onShowDialogFragment(dialog)
            }

            is NotificationSettingsEffect.ShowMarketingSnackbar -> {
                // Cancelling the earlier job also cancels its child, which dismisses a snackbar
                // still on screen before the new one starts.
                snackBarJob?.cancel()
                // showSnackbar suspends until the snackbar is dismissed, so it runs in a child
                // coroutine while the parent waits out the delay and then cancels it.
                snackBarJob = coroutineScope.launch {
                    val job = launch {
                        snackbarHostState.showSnackbar(
                            message = it.title,
                            actionLabel = it.message
                        )
                    }
                    // Dismiss the snackbar after 4 seconds
                    delay(4000L)
                    job.cancel()
                }
            }
        }
    }

    Column {
        TorberexTopAppBar(
            titleString = LangSet.get("noti_setting"),
            navigationIcon = {
                IconButton(onClick = onNavPopback) {
                    TorberexIcon(
                        id = R.drawable.ic_arrow_back,
                        contentDescription = LangSet.get("ivDescBack"),
                    )
                }
            }
        )

        // Copied into a local val because the delegated property cannot be smart-cast, while the
        // local can be used as Success inside the branch.
        when (val state = uiState) {
            is NotificationSettingsState.Success -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(TorberexTheme.colors.background.groupedBase)
                ) {
                    // Push toggles and the quiet-time row only dispatch; the time picker opens
                    // only when the view model replies with a ShowTimePicker effect.
                    PushSettings(
                        uiState = state.pushUiState,
                        onPushCheckedChange = {
                            dispatch(NotificationSettingsIntent.OnChangePushChecked(it))
                        },
                        onTimeSettingCheckedChange = {
                            dispatch(NotificationSettingsIntent.OnChangePushEtiquetteChecked(it))
                        },
                        onTimeClick = { dispatch(NotificationSettingsIntent.OnClickEtiquetteTime) }
                    )
                    // A Spacer's only size here comes from its padding, which leaves a 16dp gap
                    // between sections.
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                    EventSettings(
                        uiState = state.eventUiState,
                        onEventCheckedChange = { dispatch(NotificationSettingsIntent.OnChangeEventChecked(it)) }
                    )
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                    // Receives the push master toggle from the push section's state, so this
                    // section can reflect whether push is on.
                    LiteNotificationSettings(
                        uiState = state.liteRequestUiState,
                        isPushEnabled = state.pushUiState.enablePush,
                        onNotificationCheckedChange = {
                            dispatch(
                                NotificationSettingsIntent
                                    .OnChangeLiteRequestNotificationChecked(it)
                            )
                        },
                        onUsingLanguageCheckedChange = { languageId, allow ->
                            dispatch(
                                NotificationSettingsIntent
                                    .OnChangeUsingLanguageChecked(languageId, allow)
                            )
                        },
                        onAddUsingLanguageButtonClick = {
                            dispatch(NotificationSettingsIntent.OnClickAddUsingLanguageBtn)
                        },
                        onDailyLimitClick = { dispatch(NotificationSettingsIntent.OnClickDailyLimit) }
                    )

                    // The pro section and the gap above it are both left out when visiblePro is
                    // false, so no spacing is doubled.
                    if (state.proUiState.visiblePro) {
                        Spacer(modifier = Modifier.padding(top = 16.dp))
                        ProSetting(
                            uiState = state.proUiState,
                            onSmsCheckedChanged = {
                                dispatch(NotificationSettingsIntent.OnChangeProSmsChecked(it))
                            }
                        )
                    }
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                    PersonalInfoSetting(
                        uiState = state.personalUiState,
                        onPersonalInfoAllowChanged = {
                            dispatch(NotificationSettingsIntent.OnPersonalInfoAllowChanged(it))
                        }
                    )
                    // Extra space after the last section at the bottom of the scrolling list.
                    Spacer(modifier = Modifier.padding(top = 38.dp))
                }
            }

            is NotificationSettingsState.Loading -> LoadingScreen()

            else -> NetworkErrorScreen { dispatch(NotificationSettingsIntent.OnRefresh) }
        }
    }

    // Emitted after the Column, so the snackbar sits at the bottom centre with 16dp side margins.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The title comes from the snackbar's message and the body from its action label, with an
        // empty body when no label was given.
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = { SpeakingCustomSnackBar(modifier = Modifier, title = it.visuals.message, message = it.visuals.actionLabel ?: "") }
        )
    }
}

/**
 * Dark rounded card with a bold white title over a regular white body. The first padding lies
 * outside the background, giving a 16dp gap below the card, and the second lies inside it, giving
 * 16dp around the text.
 */
@Composable
fun SpeakingCustomSnackBar(
    modifier: Modifier = Modifier,
    title: String,
    message: String
) {
    Column(
        modifier = modifier
            .padding(bottom = 16.dp)
            .background(
                color = TorberexTheme.colors.overlay.thick,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp)
    ) {
        Text(
            text = title,
            color = TorberexTheme.colors.system.white,
            style = TorberexTheme.typos.bold.font14
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = message,
            color = TorberexTheme.colors.system.white,
            style = TorberexTheme.typos.regular.font14
        )
    }
}

/**
 * Shows the snackbar card in the app theme with sample text for both lines.
 */
@ThemePreview
@Composable
private fun SpeakingCustomSnackBarPreview() {
    TorberexTheme {
        SpeakingCustomSnackBar(
            title = "sample_user deleted this request.",
            message = "This Script ID was deleted by request writer, Jordan"
        )
    }
}
