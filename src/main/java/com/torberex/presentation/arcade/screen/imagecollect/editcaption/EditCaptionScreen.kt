/*
 * Lets the user edit the caption of an image and returns the edited caption to the previous
 * screen. EditCaptionScreen reads state from EditCaptionViewModel and sends user actions to it as
 * EditCaptionIntent values. It reacts to EditCaptionEffect values by setting a fragment result,
 * popping back or opening an exit dialog. EditCaptionLoaded keeps its own copy of the text and
 * reports each edit back as an intent. The view model's state then drives the character counter
 * and whether the OK button is enabled.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.component.FltTextField
import com.torberex.design.compose.component.FltTextFieldDefaults
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.TorberexTheme.colors
import com.torberex.design.compose.theme.TorberexTheme.typos
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.DialogEvent
import com.torberex.presentation.common_compose.CollectEffect
import kotlinx.coroutines.launch

@Composable
fun EditCaptionScreen(
    model: EditCaptionViewModel = hiltViewModel(),
    onNavPopback: () -> Unit = {},
) {
    val uiState by model.state.collectAsStateWithLifecycle()
    // Remembering the method reference keeps the same lambda across recompositions, so child
    // composables that receive it do not see a new parameter each time.
    val action = remember { model::dispatch }


    // findFragment fails unless this view is hosted inside an EditCaptionFragment, so the screen
    // can only run in that host.
    val fragment = LocalView.current.findFragment<EditCaptionFragment>()
    // Whether the dialog is shown is kept here, not in the view model state. The ShowPopbackDialog
    // effect sets it and the dialog's cancel button clears it.
    val dialogEvent = remember { mutableStateOf<DialogEvent>(DialogEvent.NONE) }

    // This is the same CollectEffect that is imported above, written with its full package name.
    com.torberex.presentation.common_compose.CollectEffect(model) { effect ->
        when (effect) {
            is EditCaptionEffect.NavigateToImageCollectDetail -> {
                // The caption info travels under the "data" key with the result key
                // "MODIFY_CAPTION_DONE_KEY". Whoever listens for the result must use both strings
                // exactly. The result is set before popping, so it is ready when the previous
                // screen resumes.
                val newCaption = bundleOf("data" to effect.imageCaptionInfo)
                fragment.setFragmentResult("MODIFY_CAPTION_DONE_KEY", newCaption)
                onNavPopback()
            }
            is EditCaptionEffect.NavPopback -> {
                onNavPopback()
            }
            is EditCaptionEffect.ShowPopbackDialog -> {
                dialogEvent.value = DialogEvent.EDIT_CAPTION_POPBACK
            }
        }
    }

    // System back goes through the view model, just like the toolbar arrow. The view model can
    // then answer with either NavPopback or ShowPopbackDialog.
    BackHandler {
        action(EditCaptionIntent.OnPopbackClick)
    }

    FltScaffold(
        backgroundColor = colors.background.groupedUpperBase,
        navigationIcon = {
            IconButton(
                onClick = { action(EditCaptionIntent.OnPopbackClick) }
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        title = LangSet["ac_imgcol_caption_input"],
        bottomBar = {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted spacer takes up the free width, which pushes the counter and the OK
                // button to the end of the row.
                Spacer(Modifier.weight(1f))
                Text(
                    modifier = Modifier.padding(end = 24.dp),
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = colors.label.onBgPrimary,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // Only the current length and the slash are bold. For the caption
                            // "hello" the counter reads "5 / 200", with "5 /" in bold and " 200"
                            // in the secondary colour.
                            append(uiState.changedCaption.length.toString() + " /")
                        }
                        append(" 200")
                    },
                    style = typos.regular.font14,
                    color = colors.label.onBgSecondary
                )
                // Whether the button is enabled comes from isModifyDoneEnable in the view model
                // state, not from anything computed here.
                FltFilledButton(
                    onClick = { action(EditCaptionIntent.OnClickModifyDone) },
                    size = ButtonSize.S,
                    enabled = uiState.isModifyDoneEnable
                ) {
                    Text(
                        text = LangSet["ok"]
                    )
                }
            }
        },
    ) { innerPadding ->
        EditCaptionLoaded(
            modifier = Modifier.padding(innerPadding),
            state = uiState,
            uiAction = action
        )

        // Confirming calls onNavPopback directly and leaves dialogEvent unchanged. Cancelling
        // resets it to NONE, which hides the dialog.
        if (dialogEvent.value == DialogEvent.EDIT_CAPTION_POPBACK) {
            FltComposeDialog(
                title = LangSet["ac_basic_info_exit_msg01"],
                message = LangSet["ac_basic_info_exit_msg02"],
                confirmText = LangSet["exit"],
                cancelText = LangSet["cancel"],
                onClickCanceled = { dialogEvent.value = DialogEvent.NONE },
                onClickConfirmed = onNavPopback
            )
        }
    }
}


@Composable
private fun EditCaptionLoaded(
    modifier: Modifier = Modifier,
    state: EditCaptionState,
    uiAction: (EditCaptionIntent) -> Unit = {}
) {
    val focusRequester = FocusRequester()
    val isTextFieldLoaded = remember { mutableStateOf(false) }
    // Without a key, this is filled from changedCaption only on the first composition. Later
    // changes to state.changedCaption do not replace the text, so from then on the field shows
    // this local copy.
    val textFieldValueState = remember {
        mutableStateOf(
            TextFieldValue(
                text = state.changedCaption,
                selection = TextRange(state.changedCaption.length)
            )
        )
    }

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is a fixed 240dp tall. The grey background shows through while the URL loads
        // or when no image is drawn.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp)
                .background(color = TorberexTheme.colors.system.grey5),
            model = state.imageCaptionInfo.imageUrl,
            contentDescription = "image url"
        )
        // Every edit rebuilds the value with the cursor at the end, sends the new text to the view
        // model as OnChangeCaption, and scrolls the column to the bottom. The field grows to at
        // most 300dp tall.
        FltTextField(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 300.dp)
                .focusRequester(focusRequester)
                // Request focus only the first time the field is laid out
                .onGloballyPositioned {
                    // onGloballyPositioned runs on every layout pass. The flag makes focus get
                    // requested only once, so the keyboard opens when the screen appears and later
                    // layouts do not take focus back.
                    if (isTextFieldLoaded.value.not()) {
                        focusRequester.requestFocus()
                        isTextFieldLoaded.value = true
                    }
                },
            value = textFieldValueState.value.text,
            onValueChange = {
                textFieldValueState.value = TextFieldValue(it, TextRange(it.length))
                uiAction(EditCaptionIntent.OnChangeCaption(it))
                scope.launch {
                    // maxValue is read when the coroutine runs, so the scroll target reflects the
                    // height after the edit.
                    scrollState.animateScrollTo(scrollState.maxValue)
                }
            },
            placeholder = {
                Text(text = LangSet["ac_imgcol_caption_input"])
            },
            colors = FltTextFieldDefaults.textFieldColors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent
            ),
            textStyle = typos.regular.font16
        )
    }
}

@ThemePreview
@Composable
private fun EditCaptionLoadedPreview() {
    LangSet.set(mapOf("ok" to "확인"))
    TorberexTheme {}
}
