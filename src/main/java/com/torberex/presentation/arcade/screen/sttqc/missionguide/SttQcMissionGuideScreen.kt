/*
 * Shows a scrollable mission guide screen inside a scaffold with a back button and a localized
 * title. The entry composable collects state from a Hilt-provided view model and takes only the
 * native language value from it. It passes that string to a stateless body composable. The body
 * stacks a caution card with two guide items, a spacer, the guide contents fed by the native
 * language value, and a closing spacer. A theme preview loads the LangSet table by hand and then
 * draws the body directly, so no view model is needed.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.common.component.missionguide.MissionGuideCaution
import com.torberex.presentation.arcade.screen.common.component.missionguide.MissionGuideItem
import com.torberex.presentation.common.ext.getHtmlSpanString
import com.torberex.presentation.common.langset.LangSet

/**
 * Entry point. The caller supplies the back action, and the view model defaults to the one Hilt
 * provides for the current navigation scope.
 */
@Composable
internal fun SttQcMissionGuideScreen(
    viewModel: SttQcMissionGuideViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
) {
    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // The title comes from the LangSet table at composition time. The same key is used whatever
    // the state is.
    val title = LangSet["ac_mission_guide_ttl"]

    // The body gets the scaffold's padding so it is not drawn under the top bar. If the state is
    // not a SttQcMissionGuideState, or its nativeLanguageOrigin is null, an empty string is passed
    // on instead.
    FltScaffold(
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        navigationIcon = {
            IconButton(onClick = onNavPopback, content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_fn_back),
                    contentDescription = null,
                )
            })
        },
        title = title
    ) { paddingValues ->
        SttQcMissionGuideLoaded(
            modifier = Modifier.padding(paddingValues),
            nativeLanguageOrigin = (uiState as? SttQcMissionGuideState)?.nativeLanguageOrigin.orEmpty()
        )
    }
}

/**
 * Stateless body that takes everything it shows as parameters. This is what lets the preview draw
 * it without a view model.
 */
@Composable
private fun SttQcMissionGuideLoaded(
    modifier: Modifier = Modifier,
    nativeLanguageOrigin: String,
) {
    // The column scrolls vertically, so the height available to its children has no upper bound.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caution card wraps the two limit items shown below.
        MissionGuideCaution {
            // The "%%1" placeholder is filled before the HTML spans are parsed. For example,
            // "...%%1..." becomes "...10..." and is then styled, so the inserted number is never
            // treated as markup.
            MissionGuideItem(
                title = LangSet["ac_sttqc_guide_limit"].replace("%%1", "10").getHtmlSpanString(),
                iconRes = R.drawable.ic_fn_recording_point_green,
                color = TorberexTheme.colors.system.green
            )
            // Unlike the first item, this text is passed as plain LangSet output, with no
            // placeholder substitution or span parsing.
            MissionGuideItem(
                title = LangSet["ac_speaking_guide_limit_02"],
                iconRes = R.drawable.ic_fn_recording_time_blue,
                color = TorberexTheme.colors.system.navy
            )
        }

        // Adds a 32 dp vertical gap between the caution card and the guide contents.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .size(32.dp)
        )

        // The native language value is passed through unchanged. The contents apply their own 16
        // dp horizontal inset.
        SttQcMissionGuideContents(
            modifier = Modifier.padding(horizontal = 16.dp),
            nativeLanguageOrigin = nativeLanguageOrigin,
        )

        // Adds 32 dp of trailing space so the last content is not flush with the bottom when
        // scrolled to the end.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(32.dp)
        )
    }
}

/**
 * Preview only. It shows the body with fixed strings.
 */
@ThemePreview
@Composable
private fun SttQcMissionGuideLoadedPreview() {
    // Loads the string table that the body's LangSet lookups read, so the preview shows text
    // instead of relying on a table filled at runtime.
    LangSet.set(
        mapOf(
            "precautions" to "주의사항",
            "ac_speaking_guide_limit_01" to "다음 사항을 지키지 않고 검수할 경우, %%1될 수 있어요!",
            "ac_speaking_guide_limit_02" to "일정 시간 참여가 제한",
            "ac_speaking_guide_q" to "Q.",
            "ac_speaking_guide_question_a" to "%%1 적합 평가는 어느 경우에 해야 하나요?",
            "ac_speaking_guide_question_i" to "%%1 부적합 평가는 어느 경우에 해야 하나요?",
            "ac_speaking_guide_question_r" to "%%1 신고는 어느 경우에 해야 하나요?",
            "ac_speaking_guide_vol" to "볼륨이 너무 낮아",
            "ac_speaking_guide_vol_case" to "%%1 내용이 명확하게 들리지 않을 경우",
            "ac_speaking_guide_noi" to "잡음",
            "ac_speaking_guide_noi_case" to "%%1이 섞여 음성이 깨끗하지 않은 경우",
            "ac_speaking_guide_ai_case" to "사람이 아닌 %%1이 들리는 경우",
            "ac_speaking_guide_ai" to "AI 기계 음성",
            "ac_speaking_guide_lang" to "모국어가 아닌 언어",
            "ac_speaking_guide_lang_case" to "%%1가 들릴 경우",
            "ac_speaking_guide_mo_lang" to "모국어 : 마이페이지의 모국어 기준",
            "ac_speaking_guide_swear" to "비속어나 개인정보",
            "ac_speaking_guide_swear_case" to "%%1가 포함되어 있는 경우",
            "ac_speaking_guide_pi" to "개인정보 : 이름, 전화번호, 주소 등",

            // feedback
            "ac_speaking_guide_inac_case" to "음성과 문장이 서로 일치하지 않는 경우",
            "ac_speaking_guide_inac_msg" to "‘부적합'을 누르고 꼭 문장이 음성과 일치할 수 있도록 수정해주세요!",
            "ac_speaking_guide_ac_case" to "음성과 문장이 일치하는 경우",
            "ac_speaking_guide_ac_msg" to "’적합’을 누르고 발화 의도를 정확히 선택해주세요!",

            "ac_sttqc_guide_report" to "제보는 어느 경우에 해야 하나요?",
            "ac_sttqc_guide_lang" to "%%1가 아닌 언어",
            "ac_sttqc_guide_lang_case" to "%%1가 들릴 경우",
            "ac_sttqc_guide_inaccurate" to "음성과 문장이 서로 일치하지 않는 경우는 어떻게 피드백 해야하나요?",
            "ac_sttqc_guide_inaccurate_02" to "<b>아니요. 정확하지 않아요.</b> \uD83D\uDE02 을 누르고 꼭 문장이 음성과 일치할 수 있도록 수정해주세요!",
            "ac_sttqc_guide_accurate" to "음성과 문장이 일치하는 경우는 어떻게 피드백 해야하나요?",
            "ac_sttqc_guide_accurate_02" to "<b>네. 정확해요.</b> \uD83D\uDE0D 을 누르고 화자의 의도를 정확히 선택해주세요!",

            "ac_sttqc_tutorial_feedback" to "%%1에게 피드백 주기",
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_feedback_acc" to "네, 정확해요. \uD83D\uDE0D",
            "ac_sttqc_feedback_inacc" to "아니요. 정확하지 않아요. \uD83D\uDE02",
        )
    )

    // The theme wrapper provides TorberexTheme.colors, which the guide items read.
    TorberexTheme {
        // A fixed native language value stands in for the state the view model would supply.
        SttQcMissionGuideLoaded(
            nativeLanguageOrigin = "korean"
        )
    }
}
