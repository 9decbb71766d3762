/*
 * Renders a report form where the user picks one reason from a list and submits it, inside a
 * Compose view hosted by a Fragment. The screen collects state from a Hilt-provided view model and
 * passes the reasons and current selection to a stateless layout. Row taps and the submit button
 * become intents dispatched back to the view model. When the view model emits its completion
 * effect, the screen signals the caller through a fragment result and navigates back.
 */
package com.torberex.presentation.store.report

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.ext.toastS
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltRadioButton
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteReportReasons
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.store.R
import com.torberex.presentation.store.translation.ReportResultKey

@Composable
fun StoreTranslationReportScreen(
    viewModel: StoreTranslationReportViewModel = hiltViewModel(),
    onNavPopback: () -> Unit
) {
    val context = LocalContext.current
    // findFragment walks up from the hosting view to its Fragment, so this screen must be composed
    // inside a Fragment's view hierarchy or the lookup throws.
    val fragment = LocalView.current.findFragment<Fragment>()
    // Collection pauses while the lifecycle is below STARTED, so effects and state updates are not
    // processed while the screen is stopped.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // On SubmitCompleted the toast is shown before popping back; the context comes from this
    // screen. The result tells the translation screen to reload its list with the report.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            StoreTranslationReportEffect.SubmitCompleted -> {
                context.toastS(LangSet.get("reported"))
                // An empty Bundle is sent, so a listener can rely only on the key having fired,
                // not on any payload.
                fragment.setFragmentResult(ReportResultKey, Bundle())
                onNavPopback()
            }
        }
    }

    Column(modifier = Modifier.background(TorberexTheme.colors.background.defaultBase)) {
        TorberexTopAppBar(
            titleString = LangSet.get("report"),
            navigationIcon = {
                IconButton(onClick = onNavPopback) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_left_30_regular),
                        contentDescription = "backButton"
                    )
                }
            }
        )

        // The layout keeps no selection of its own. A tap only dispatches Selected, and the radio
        // mark moves once the view model's updated state flows back through state.
        ReportScreenLoaded(
            reasons = state.reasons,
            selected = state.selected,
            onSelectReport = { viewModel.dispatch(StoreTranslationReportIntent.Selected(it)) },
            onClickReportSubmit = { viewModel.dispatch(StoreTranslationReportIntent.Submit) }
        )
    }
}

@Composable
private fun ReportScreenLoaded(
    reasons: List<IndexedValue<String>>,
    selected: IndexedValue<String>?,
    onSelectReport: (IndexedValue<String>) -> Unit = {},
    onClickReportSubmit: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 16.dp)
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            text = LangSet.get("report_desc"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font18
        )

        reasons.forEach {
            // Rows are matched by their text, not their index. A selected value whose text equals
            // a row's text marks that row even if the indices differ.
            val isSelected = selected?.value == it.value
            Row(
                Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = isSelected,
                        onClick = { onSelectReport(it) },
                        role = Role.RadioButton
                    )
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Passing a null onClick keeps the radio from being a second clickable, so every
                // tap goes through the row's selectable handler.
                FltRadioButton(selected = isSelected, onClick = null)
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = it.value,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
            }
        }

        // The weighted spacer takes all the remaining height of the full-size column, which pins
        // the submit button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        FltFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = { onClickReportSubmit() },
            enabled = selected != null,
            size = ButtonSize.L
        ) {
            Text(text = LangSet.get("submit_2"))
        }
    }
}

@ThemePreview
@Composable
private fun ReportScreenLoadedPreview() {
    // LangSet is filled globally so that the LangSet.get calls in the layout resolve to text in
    // the preview.
    LangSet.set(
        mapOf(
            "report_desc" to "신고 사유를 선택해주세요.",
            "report_pr_1" to "불쾌하거나 부적절한 내용입니다.",
            "report_pr_2" to "잘못된 교정문입니다.",
            "report_pr_3" to "다른 교정문을 표절하였습니다.",
            "report_pr_4" to "교정과 상관 없는 내용입니다.",
            "report_pr_9" to "기타",
            "submit_2" to "제출"
        )
    )

    // The row shown as selected is the one whose text equals the given value's text, regardless of
    // the index 4 passed here.
    ReportScreenLoaded(
        reasons = LiteReportReasons.ProofreadParticipate.options,
        selected = IndexedValue(4, "기타")
    )
}
