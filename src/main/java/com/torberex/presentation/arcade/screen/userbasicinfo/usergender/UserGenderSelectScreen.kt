/*
 * Renders the step of the basic-info flow where the user picks a gender, and turns view model
 * effects into navigation. The screen composable reads state from the view model and passes it
 * down to a stateless content composable. Taps go back to the view model as intents through
 * `dispatch`. The view model then sends one-shot effects that lead either to region selection or
 * to the arcade dashboard. Whether region info is still needed decides the button label and
 * whether the done tooltip shows.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.usergender

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.arcade.screen.speaking.model.UserBasicInfoArgument
import com.torberex.presentation.arcade.screen.userbasicinfo.component.UserBasicInfoHeader
import com.torberex.presentation.arcade.screen.userbasicinfo.userregion.component.UserBasicInfoDoneTooltip
import com.torberex.presentation.arcade.screen.userbasicinfo.usergender.component.UserGenders
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.Gender
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.TextWithHtml

/**
 * Wires the view model to the scaffold. The navigation lambdas are the only way this screen leaves
 * itself, and region selection defaults to a no-op if the caller passes nothing.
 */
@Composable
fun UserGenderSelectScreen(
    viewModel: UserGenderSelectViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToUserRegionSelector: (UserBasicInfoArgument) -> Unit = {},
    onNavigateToArcadeDashboard: () -> Unit,
) {
    // Lifecycle-aware collection stops reading state while the screen is below the started state.
    // Each new state value recomposes the button and the content.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // A bound method reference, so the button and the list rows send intents straight to the view
    // model without wrapping lambdas.
    val action = viewModel::dispatch

    // Effects are handled as one-time events rather than state. The region effect carries the
    // collected basic info to the next screen, while the dashboard effect carries nothing.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            is UserGenderSelectEffect.NavigateToUserRegionSelect -> {
                onNavigateToUserRegionSelector(effect.userBasicInfo)
            }
            is UserGenderSelectEffect.NavigateToArcadeDashboard -> {
                onNavigateToArcadeDashboard()
            }
        }
    }

    FltScaffold(
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = "back"
                )
            }
        },
        title = LangSet["ac_basic_info_title"],
        bottomBar = {
            FltFilledButton(
                onClick = { action(UserGenderSelectIntent.OnClickNext) },
                size = ButtonSize.L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                enabled = uiState.isEnabled
            ) {
                // The label follows `needsRegionInfo`. When region info is still needed it reads
                // "next", because another step follows; otherwise it reads "done", because this
                // step finishes the flow.
                Text(
                    text =
                    if (uiState.needsRegionInfo) LangSet["next"]
                    else LangSet["done"],
                    style = TorberexTheme.typos.bold.font16
                )
            }
        },
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase
    ) { padding ->
        UserGenderSelectLoaded(
            modifier = Modifier.padding(padding),
            state = uiState,
            uiAction = action
        )
    }
}

/**
 * Stateless content that takes state and an intent callback, so the preview can render it without
 * a view model. The callback defaults to doing nothing.
 */
@Composable
internal fun UserGenderSelectLoaded(
    modifier: Modifier = Modifier,
    state: UserGenderSelectState,
    uiAction: (UserGenderSelectIntent) -> Unit = {}
) {
    Box(modifier = modifier) {
        // The tooltip appears only when this is the last step and the button is enabled. For
        // example, with `needsRegionInfo` false and `isEnabled` true it shows, but if region info
        // is needed it stays hidden. `zIndex(1f)` draws it above the list, which is laid out after
        // it in the Box.
        if (!state.needsRegionInfo && state.isEnabled) {
            UserBasicInfoDoneTooltip(
                Modifier
                    .align(Alignment.BottomCenter)
                    .zIndex(1f)
            )
        }

        LazyColumn(
            modifier = Modifier
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                Spacer(Modifier.fillMaxWidth().size(40.dp))
                // Passes this step's position and whether a region step follows, so the header can
                // reflect the flow's length.
                UserBasicInfoHeader(
                    index = 2,
                    needsRegionInfo = state.needsRegionInfo
                )
                TextWithHtml(
                    modifier = Modifier.padding(top = 8.dp),
                    text = LangSet["ac_basic_info_msg_gender"].fromHtml(),
                    textSize = 18,
                    textColorRes = R.color.label_on_bg_primary
                )
            }

            item {
                // A row counts as selected only when the state's gender matches its own value. A
                // tap just sends that value as an intent, and the view model decides the resulting
                // state.
                UserGenders(
                    modifier = Modifier.padding(top = 32.dp),
                    label = LangSet["male"],
                    isSelected = state.gender == Gender.MALE,
                    onChangeUserGender = {
                        uiAction(UserGenderSelectIntent.OnChangeGender(Gender.MALE))
                    },
                )
            }

            item {
                UserGenders(
                    modifier = Modifier.padding(top = 10.dp),
                    label = LangSet["female"],
                    isSelected = state.gender == Gender.FEMALE,
                    onChangeUserGender = {
                        uiAction(UserGenderSelectIntent.OnChangeGender(Gender.FEMALE))
                    },
                )
            }
        }
    }
}

/**
 * Fills `LangSet` with sample text for the three keys this content reads directly, so the preview
 * shows text.
 */
@ThemePreview
@Composable
private fun UserGenderSelectLoadedPreview() {
    LangSet.set(
        mapOf(
            "ac_basic_info_msg_gender" to "<b>성별</b>을 선택해주세요.",
            "male" to "남성",
            "female" to "여성",
        )
    )
    TorberexTheme {
        // Only `gender` is given, so every other state field keeps its default value.
        UserGenderSelectLoaded(
            state = UserGenderSelectState(
                gender = Gender.MALE
            )
        )
    }
}
