/*
 * Hosts the translation language picker as a Compose fragment, and wires the view model to the UI,
 * the event bus and back navigation. The stateful LanguagePickerScreen reads navigation args from
 * the enclosing fragment and sends a Setup intent once. It then renders view model state through
 * the stateless overload and turns select-button clicks into SelectBtnClicked intents. The
 * stateless overload keeps the tentative from/to choice and the focused side in local Compose
 * state, and reports a pair only when the select button is pressed. When the view model emits
 * TranslateLanguageUpdate, the stateful overload publishes a bus event, sets an empty fragment
 * result and pops back, in that order.
 */
package com.torberex.presentation.translate.languagepicker

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.Focus
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBusEntryPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.translate.R

/**
 * Hilt generates the base class; the fragment only supplies Compose root content, with back
 * navigation as the pop callback.
 */
@AndroidEntryPoint(ComposableFragment::class)
class TranslationLanguagePickerFragment : Hilt_TranslationLanguagePickerFragment() {

    @Composable
    override fun RootContent() {
        LanguagePickerScreen(
            onNavPopback = { navPopBack() }
        )
    }
}

/**
 * Stateful entry point, which must be composed inside TranslationLanguagePickerFragment's view,
 * because findFragment walks up from LocalView and throws when no fragment owns that view.
 */
@Composable
fun LanguagePickerScreen(
    model: TranslationLanguagePickerViewModel = hiltViewModel(),
    onNavPopback: () -> Unit
) {
    val fragment = LocalView.current.findFragment<TranslationLanguagePickerFragment>()
    val context = LocalContext.current
    // The navArgs delegate is lazy, so the argument bundle is parsed on first access inside the
    // LaunchedEffect below, not at this line.
    val args: TranslationLanguagePickerFragmentArgs by fragment.navArgs()
    val eventBus = EventBusEntryPoint.resolve(context).getEventBus()
    // Handles view model effects: other listeners hear about the change through the event bus, and
    // the previous screen through the fragment result. Both run before the pop, while the fragment
    // is still attached.
    com.torberex.presentation.common_compose.CollectEffect(model) {
        when (it) {
            TranslationLanguagePickerEffect.TranslateLanguageUpdate -> {
                eventBus.publishEvent(Event.Translate.LanguageChanged)
                // The bundle is empty, so receivers learn only that a change happened and must
                // read the new languages elsewhere.
                fragment.setFragmentResult("TRANSLATE_LANGUAGE_CHANGE_KEY", bundleOf())
                onNavPopback()
            }
        }
    }
    // Keyed on Unit, so Setup is sent once each time this composable enters composition and not on
    // every recomposition; a recreated view sends it again.
    LaunchedEffect(Unit) {
        model.setInitialIntent(
            TranslationLanguagePickerIntent.Setup(
                args.type,
                args.latestFromLangId,
                args.latestToLangId,
                args.clickFrom
            )
        )
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates are not drawn in the background.
    val state by model.state.collectAsStateWithLifecycle()
    LanguagePickerScreen(
        state = state,
        onSelectButtonClick = {
            model.dispatch(TranslationLanguagePickerIntent.SelectBtnClicked(it))
        },
        onClickNavigateIcon = onNavPopback
    )
}

/**
 * Stateless overload: the selection lives here until the button is pressed, so only the final pair
 * reaches the callback and snapping alone never changes the view model.
 */
@Composable
fun LanguagePickerScreen(
    modifier: Modifier = Modifier,
    state: TranslationLanguagePickerState,
    onSelectButtonClick: (LanguagePair) -> Unit,
    onClickNavigateIcon: () -> Unit
) {
    Column {
        TorberexTopAppBar(
            titleString = LangSet["sel_lang"],
            navigationIcon = {
                IconButton(onClick = onClickNavigateIcon) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_navigation_arrow_back),
                        contentDescription = null,
                        tint = TorberexTheme.colors.label.onBgSecondary,
                    )
                }
            }
        )

        Column(
            modifier = modifier
                .fillMaxSize()
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .padding(16.dp)
        ) {
            // remember has no key, so these capture the pair from the first composition, and a
            // later change to state.languagePair does not reset the local selection.
            var selectedFromLanguage by remember { mutableStateOf(state.languagePair.from) }
            var selectedToLanguage by remember { mutableStateOf(state.languagePair.to) }
            // Enabled only for two different languages that differ from the current pair
            val enableSelectButton by remember(state.languagePair) {
                // The current pair is compared by id, but the two selections are compared with
                // equals. Example: current pair ids 1→2; selecting 3→2 enables the button,
                // selecting 2→2 disables it, and returning to 1→2 disables it again.
                derivedStateOf {
                    selectedFromLanguage != selectedToLanguage
                            &&
                            (state.languagePair.from.id != selectedFromLanguage.id ||
                                    state.languagePair.to.id != selectedToLanguage.id)
                }
            }

            // Keyed on state.focus, so a new focus from state overwrites any local focus change
            // made through the picker.
            var focusPosition by remember(state.focus) {
                mutableStateOf(state.focus)
            }
            // The picker appears only once languages are loaded; the weighted Spacer keeps the
            // recent list and button pinned to the bottom meanwhile.
            if (state.fromLanguages.isNotEmpty()) {
                // Start positions are taken from state the first time the list is non-empty and
                // are later driven only by the effects below.
                var selectedFromPosition by remember { mutableStateOf(state.getFromStartPosition()) }
                var selectedToPosition by remember { mutableStateOf(state.getToStartPosition()) }
                // Re-runs whenever the selected language changes, whether from a snap or a
                // recent-language tap, and moves the wheel to it; List.indexOf gives -1 when the
                // language is absent from the list.
                LaunchedEffect(selectedFromLanguage) {
                    selectedFromPosition = state.fromLanguages.indexOf(selectedFromLanguage)
                }

                LaunchedEffect(selectedToLanguage) {
                    selectedToPosition = state.toLanguages.indexOf(selectedToLanguage)
                }

                // The snap callbacks update the selected languages, which re-run the effects above
                // and feed the new positions back into the picker.
                LanguagePicker(
                    modifier = Modifier.weight(1f),
                    fromLanguages = state.fromLanguages,
                    toLanguages = state.toLanguages,
                    selectedFromPosition = selectedFromPosition,
                    selectedToPosition = selectedToPosition,
                    focusPosition = if (focusPosition == Focus.From) {
                        FocusPosition.Start
                    } else {
                        FocusPosition.End
                    },
                    onFromSnapped = { selectedFromLanguage = it },
                    onToSnapped = { selectedToLanguage = it },
                    focusChanged = { focusPosition = it }
                )
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
            if (state.recentLanguages.isNotEmpty()) {
                // A tap fills whichever side has focus; the position effects then scroll that
                // wheel to the tapped language.
                RecentUsedLanguages(
                    modifier = Modifier.padding(vertical = 16.dp),
                    recentLanguages = state.recentLanguages,
                    onClick = { language ->
                        if (focusPosition == Focus.From) {
                            selectedFromLanguage = language
                        } else {
                            selectedToLanguage = language
                        }
                    })
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Builds the pair from the local selections, not from state, so the view model
            // receives exactly what the wheels show.
            FltFilledButton(
                onClick = {
                    onSelectButtonClick(LanguagePair(selectedFromLanguage, selectedToLanguage))
                },
                size = ButtonSize.L,
                enabled = enableSelectButton,
                modifier = Modifier.fillMaxWidth(),
                text = { Text(text = LangSet["sel_lang_bt"]) }
            )
        }
    }
}

@ThemePreview
@Composable
private fun LanguagePickerScreenPreview() {
    // Seeds LangSet with fixed strings so that lookups resolve in the IDE preview.
    LangSet.set(
        mapOf(
            "from" to "원문언어",
            "to" to "번역 언어",
            "recent_used" to "최근 사용",
            "sel_lang_bt" to "언어선택"
        )
    )
    TorberexTheme {
    }
}
