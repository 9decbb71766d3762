package com.torberex.presentation.arcade.screen.sttqc.play

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import kotlinx.coroutines.launch

/**
 * The listening QC play screen: the card's voice and texts, the purpose and feedback choices, edit
 * and submit. Navigation is left to [SttQcPlayFragment] through the callbacks.
 */
@Composable
fun SttQcPlayScreen(
    onBackPressed: () -> Unit,
    onBanned: (lottieUrl: String, restrictedHour: Int) -> Unit,
    onEmptyCard: (lottieUrl: String) -> Unit,
    onTimeout: () -> Unit,
    onCompleted: (
        origins: List<String>,
        targets: List<String>,
        answers: List<String>,
        voiceFileUrl: String,
        isOriginArabic: Boolean
    ) -> Unit,
    onDailyItemLimit: (title: String) -> Unit,
    viewModel: SttQcPlayViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    CollectEffect(viewModel) { effect ->
        when (effect) {
            is SttQcPlayEffect.NavigateToSttQcEdit -> onCompleted(
                effect.origins,
                effect.targets,
                (viewModel.state.value as? SttQcPlayState.Success)?.cardInfo?.answers.orEmpty(),
                effect.voiceFileUrl,
                effect.isOriginArabic
            )
            is SttQcPlayEffect.NavigateToBanned -> onBanned(effect.lottieUrl, effect.restrictedHour)
            is SttQcPlayEffect.NavigateToEmptyCard -> onEmptyCard(effect.lottieUrl)
            SttQcPlayEffect.NavigateToDailyLimit -> onDailyItemLimit(LangSet.get("ac_sttqc_title"))
            // The card ran out of time on the server: the time-out screen tells the user.
            SttQcPlayEffect.NavigateToExpiredCard -> onTimeout()
            is SttQcPlayEffect.ShowSnackbar -> scope.launch {
                snackbarHostState.showSnackbar(effect.point.toString())
            }
        }
    }

    Scaffold(
        topBar = {
            IconButton(onClick = onBackPressed, content = lambda1)
        },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = lambda3) }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            when (val current = state) {
                SttQcPlayState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                SttQcPlayState.Error -> Button(
                    modifier = Modifier.align(Alignment.Center),
                    onClick = { viewModel.dispatch(SttQcPlayIntent.OnClickRefresh) }
                ) { Text(LangSet.get("retry")) }
                is SttQcPlayState.Success -> SttQcPlayContent(
                    state = current,
                    onIntent = viewModel::dispatch
                )
            }
        }
    }
}

@Composable
private fun SttQcPlayContent(
    state: SttQcPlayState.Success,
    onIntent: (SttQcPlayIntent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Button(onClick = { onIntent(SttQcPlayIntent.OnClickSoundPlayer) }) {
            Text(LangSet.get("ac_sttqc_play"))
        }
        state.cardInfo.texts.forEach { Text(it) }
        if (state.isQuestionChatItemVisible()) {
            state.cardInfo.purposes.forEachIndexed { index, purpose ->
                Text(
                    text = (if (index == state.selectedPurposeIndex) "● " else "○ ") + purpose.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onIntent(SttQcPlayIntent.OnClickPurposeItem(index)) }
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onIntent(SttQcPlayIntent.OnClickFeedbackItem(true)) }) {
                    Text(LangSet.get("ac_sttqc_correct"))
                }
                Button(onClick = { onIntent(SttQcPlayIntent.OnClickFeedbackItem(false)) }) {
                    Text(LangSet.get("ac_sttqc_wrong"))
                }
            }
            state.targets.forEach { Text(it) }
            Button(onClick = { onIntent(SttQcPlayIntent.OnClickEdit) }) {
                Text(LangSet.get("ac_sttqc_edit"))
            }
        }
        if (state.isDoneVisible || state.isDoneEnable()) {
            Button(
                enabled = state.isDoneEnable(),
                onClick = { onIntent(SttQcPlayIntent.OnClickSubmit) },
                content = lambda2
            )
        }
    }
}
