/*
 * Shows the birth-date step of the basic-info flow and wires it to UserBirthDateViewModel. The
 * view model's state flows into the scaffold, the confirm button and UserBirthDateLoaded, and
 * every user action goes back as a UserBirthDateIntent through dispatch. The view model answers
 * with one-off effects that either navigate or open the exit dialog. Whether that dialog is open
 * is kept in local Compose state, not in the view model.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import com.torberex.design.compose.component.TorberexIcon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.speaking.model.UserBasicInfoArgument
import com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.component.BirthInputError
import com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.component.BirthInputField
import com.torberex.presentation.arcade.screen.userbasicinfo.component.UserBasicInfoHeader
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.DialogEvent
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.TextWithHtml

/**
 * Navigation is done through the two callbacks. The forward callback defaults to a no-op, so
 * callers that omit it get no forward navigation.
 */
@Composable
fun UserBirthDateScreen(
    viewModel: UserBirthDateViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToUserGenderSelector: (UserBasicInfoArgument, Boolean) -> Unit = { _, _ -> }
) {
    // Collection is lifecycle-aware, so state updates are only collected while the lifecycle is at
    // least STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val dispatch = viewModel::dispatch
    val focusManager = LocalFocusManager.current

    // The dialog flag is held with remember, so it is lost on configuration changes. NONE draws
    // nothing, and only USER_BASIC_INFO_POPBACK draws the exit dialog.
    var dialog by remember { mutableStateOf<DialogEvent>(DialogEvent.NONE) }

    // Each effect maps to one reaction. The forward effect wraps birthDate in
    // UserBasicInfoArgument and passes needsRegionInfo along. The other effects pop back directly
    // or open the exit dialog.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            is UserBirthDateEffect.NavigateToGenderSelector ->
                onNavigateToUserGenderSelector(
                    UserBasicInfoArgument(effect.birthDate),
                    effect.needsRegionInfo
                )
            UserBirthDateEffect.NavigateBack -> onNavPopback()
            UserBirthDateEffect.ShowPopbackDialog -> {
                dialog = DialogEvent.USER_BASIC_INFO_POPBACK
            }
        }
    }

    // System back is always intercepted and sent as the same intent as the toolbar arrow, so the
    // view model decides between leaving at once and showing the exit dialog.
    BackHandler(enabled = true) {
        dispatch(UserBirthDateIntent.OnNavigateBackClick)
    }

    // The confirm button in bottomBar is enabled only while state.isEnabled is true. On click it
    // dispatches OnClickNext first and then clears focus, which takes focus away from the birth
    // input field.
    FltScaffold(
        title = LangSet.get("ac_basic_info_title"),
        containerColor = TorberexTheme.colors.background.groupedUpperBase,
        navigationIcon = {
            IconButton(
                onClick = { dispatch(UserBirthDateIntent.OnNavigateBackClick) }
            ) { TorberexIcon(resId = com.torberex.design.resource.R.drawable.ic_arrow_back, contentDescription = "back") }
        },
        bottomBar = {
            FltFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                size = ButtonSize.L,
                enabled = state.isEnabled,
                onClick = {
                    dispatch(UserBirthDateIntent.OnClickNext)
                    focusManager.clearFocus()
                }
            ) { Text(text = LangSet.get("confirm")) }
        }
    ) { padding ->
        UserBirthDateLoaded(
            modifier = Modifier.padding(padding),
            state = state,
            uiAction = dispatch
        )

        // This is drawn inside the scaffold content. Dismissing it resets the flag to NONE, while
        // confirming calls onNavPopback directly without going through the view model.
        if (dialog == DialogEvent.USER_BASIC_INFO_POPBACK) {
            FltComposeDialog(
                title = LangSet.get("ac_basic_info_exit_msg01"),
                message = LangSet.get("ac_basic_info_exit_msg02"),
                confirmText = LangSet.get("exit"),
                cancelText = LangSet.get("cancel"),
                onDismiss = { dialog = DialogEvent.NONE },
                onClickConfirmed = onNavPopback
            )
        }
    }
}

/**
 * Stateless body of the screen. It reads only from state and reports edits through uiAction, which
 * defaults to a no-op so previews can render it without a view model.
 */
@Composable
private fun UserBirthDateLoaded(
    modifier: Modifier = Modifier,
    state: UserBirthDateState,
    uiAction: (UserBirthDateIntent) -> Unit = {},
) {
    // The column scrolls vertically, so the content stays reachable when the field, header and
    // error do not fit the height.
    Column(
        modifier = modifier
            .background(TorberexTheme.colors.background.groupedUpperBase)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(40.dp)
        )

        // Index 1 and the needsRegionInfo flag from state are passed to the shared header.
        UserBasicInfoHeader(
            index = 1,
            needsRegionInfo = state.needsRegionInfo
        )

        TextWithHtml(
            modifier = Modifier.padding(top = 8.dp),
            text = LangSet.get("ac_basic_info_msg_birth_year").fromHtml(),
            textSize = 18,
            textColorRes = com.torberex.design.system.R.color.label_on_bg_primary
        )

        // The field shows state.birthDate and receives uiAction, so its edits are sent back to the
        // view model as intents.
        BirthInputField(
            modifier = Modifier.padding(top = 32.dp),
            input = state.birthDate,
            isInputValid = state.isBirthDateValid,
            uiAction = uiAction
        )

        // The error row appears whenever the state reports the birth date as invalid, below the
        // field with 24dp of spacing.
        if (!state.isBirthDateValid) {
            BirthInputError(modifier = Modifier.padding(top = 24.dp))
        }
    }
}

@ThemePreview
@Composable
private fun UserBirthDateLoadedPreview() {
    // Only the title and prompt keys are filled in here, so the preview can resolve those strings
    // without loaded language data. The body is then rendered with a default UserBirthDateState.
    LangSet.set(
        mapOf(
            "ac_basic_info_title" to "기본 정보",
            "ac_basic_info_msg_birth_year" to "<b>태어난 연도</b>를 입력해주세요."
        )
    )

    TorberexTheme {
        UserBirthDateLoaded(
            state = UserBirthDateState()
        )
    }
}
