/*
 * Shows a modal bottom sheet that lists report reasons as rows with radio buttons, lets the user
 * pick one, and hands the chosen index back to the caller. The selection lives in saveable local
 * state. Closing or submitting always hides the sheet first and calls the caller's callbacks only
 * once that hide finishes. When a reportAnswerIndex is given, only that row can be selected:
 * tapping any other row shows a timed warning snackbar instead, and a tooltip is drawn above the
 * sheet body. The snackbar host is composed only while a warning job is being tracked.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltBottomSheet
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltRadioButton
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.Const
import com.torberex.presentation.arcade.screen.sttqc.model.CustomSnackbarStatus
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcReportInfo
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A reportAnswerIndex of -1 means any row may be chosen; any other value restricts selection to
 * that index. onChangeReportIndex is called only from the submit button, which stays disabled
 * while nothing is selected, so it never receives -1.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportBottomSheet(
    modifier: Modifier = Modifier,
    reportAnswerIndex: Int = -1,
    reportItems : List<SttQcReportInfo>,
    isRtl: Boolean,
    onChangeBottomSheetState: () -> Unit = {},
    onChangeReportIndex: (Int) -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open fully, and hide() then goes
    // straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A value of -1 means nothing is selected yet; rememberSaveable keeps the choice across
    // configuration changes.
    var reportReasonIndex by rememberSaveable { mutableIntStateOf(-1) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the running warning coroutine. Being non-null also works as the flag that puts
    // SnackbarHost into composition, so setting it back to null removes the host.
    var showSnackbarJob by remember { mutableStateOf<Job?>(null) }
    FltBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onChangeBottomSheetState,
        isRtl = isRtl,
        containerColor = Color.Transparent,
        modifier = modifier
    ) {
        val configuration = LocalConfiguration.current
        // A quarter of the screen height in dp, used as the body's minimum height; for example, an
        // 800dp tall screen gives 200dp.
        val screenHeight = configuration.screenHeightDp * 0.25
        // The host is only in the tree while a warning is pending, so no empty space is reserved
        // for it otherwise.
        if (showSnackbarJob != null){
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 28.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                SnackbarHost(
                    hostState = snackbarHostState,
                    snackbar = { snackbarData -> Snackbar(snackbarData) }
                )
            }
        }
        // The tooltip appears only in the fixed-answer mode, where selection is restricted.
        if (reportAnswerIndex != -1){
            ReportBottomSheetTooltip()
        }
       Column(
           modifier = Modifier
               .heightIn(min = screenHeight.dp)
               .background(TorberexTheme.colors.background.groupedElevated, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
           horizontalAlignment = Alignment.CenterHorizontally,
       ) {
           Box(
               modifier = Modifier.fillMaxWidth(),
               contentAlignment = Alignment.TopStart
           ) {
               Text(
                   text = LangSet.get("ac_sttqc_report_bottom_ttl"),
                   color = TorberexTheme.colors.label.onBgPrimary,
                   style = TorberexTheme.typos.bold.font18,
                   textAlign = TextAlign.Center,
                   modifier = Modifier.align(Alignment.Center)
               )
               // The callback runs in invokeOnCompletion, so the parent is told only after the
               // hide animation ends. invokeOnCompletion also fires if the coroutine is cancelled,
               // so the parent is still notified in that case.
               IconButton(
                   onClick =  {
                       coroutineScope.launch {
                           sheetState.hide()
                       }.invokeOnCompletion {
                           onChangeBottomSheetState()
                       }
                   },
                   modifier = Modifier.align(Alignment.TopEnd),
                   content = reportBottomSheetCloseIcon
               )
           }
           Column(
               modifier = Modifier
                   .fillMaxWidth()
                   .verticalScroll(rememberScrollState()),
               horizontalAlignment = Alignment.Start
           ) {
               // Each item becomes one row, and the whole padded row is the click target.
               reportItems.forEachIndexed { index, info ->
                   Row(
                       verticalAlignment = Alignment.CenterVertically,
                       modifier = Modifier
                           .clickable {
                               // With a known answer, picking any other reason only shows a warning snackbar
                               if(reportAnswerIndex != -1){
                                   if (reportAnswerIndex != index){
                                       // Cancels any earlier warning first, so repeated wrong taps
                                       // restart the timer instead of stacking snackbars.
                                       // Cancelling the outer job also cancels the inner snackbar
                                       // job, because that job is its child.
                                       showSnackbarJob?.cancel()
                                       showSnackbarJob = coroutineScope.launch {
                                           // showSnackbar suspends until the snackbar is
                                           // dismissed, so it runs in its own child coroutine
                                           // while the parent coroutine waits out the fixed
                                           // duration.
                                           val snackbarJob = launch {
                                               snackbarHostState.showSnackbar(
                                                   LangSet.get("ac_sttqc_report_wrong_tst"),
                                                   actionLabel = CustomSnackbarStatus.FAIL.status
                                               )
                                           }
                                           // After Const.ARCADE_SNACKBAR_TIME the snackbar is
                                           // cancelled and the job is cleared, which removes the
                                           // host. If a newer tap cancels this coroutine first,
                                           // these lines never run, and that tap's assignment
                                           // replaces the job.
                                           delay(Const.ARCADE_SNACKBAR_TIME)
                                           snackbarJob.cancel()
                                           showSnackbarJob = null
                                       }
                                   }else{
                                       // Tapping the expected row removes any pending warning and
                                       // selects that row.
                                       showSnackbarJob?.cancel()
                                       showSnackbarJob = null
                                       reportReasonIndex = index
                                   }
                               } else {
                                   showSnackbarJob = null
                                   reportReasonIndex = index
                               }
                           }
                           .padding(16.dp))
                   {
                       Column(
                           modifier = Modifier.weight(1f),
                           horizontalAlignment = Alignment.Start
                       ) {
                           Text(
                               text = info.mainReason,
                               color = TorberexTheme.colors.label.onBgPrimary,
                               style = TorberexTheme.typos.regular.font16,
                               textAlign = TextAlign.Start,
                               modifier = Modifier.fillMaxWidth()
                           )
                           Text(
                               text = info.subReason,
                               color = TorberexTheme.colors.label.onBgSecondary,
                               style = TorberexTheme.typos.regular.font12,
                               textAlign = TextAlign.Start,
                               modifier = Modifier.fillMaxWidth()
                           )
                       }
                       // The radio button only mirrors reportReasonIndex; selection changes come
                       // from the row's click handler.
                       FltRadioButton(
                           selected = (reportReasonIndex == index),
                       )
                   }
                   // Dividers go only between rows, so the last row has none below it.
                   if (index != reportItems.lastIndex){
                       FltDivider(modifier = Modifier.padding(horizontal = 16.dp))
                   }
               }
           }
           // Enabled only once a reason is chosen. The index is passed to the caller before the
           // dismiss callback, so the caller already has the value when it handles the close.
           FltFilledButton(
               onClick = {
                   coroutineScope.launch {
                       sheetState.hide()
                   }.invokeOnCompletion {
                       onChangeReportIndex(reportReasonIndex)
                       onChangeBottomSheetState()
                   }
               },
               size = ButtonSize.M,
               modifier = Modifier
                   .fillMaxWidth()
                   .padding(16.dp),
               enabled = reportReasonIndex != -1,
               content = reportBottomSheetReportButtonText
           )
        }
    }
}

/**
 * Centers the tooltip across the full width, with a 10dp gap below it. The arrow at the bottom
 * points toward the sheet body beneath.
 */
@Composable
fun ReportBottomSheetTooltip(
    modifier: Modifier = Modifier
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp)
    ) {
        TooltipPopup(arrowAlignment = TooltipAlignment.BOTTOM, content = reportBottomSheetTooltipContent)
    }
}

@ThemePreview
@Composable
private fun ReportBottomSheetTooltipPreview(){
    // The preview fills LangSet with sample entries before composing, so these keys resolve to
    // text without loading real language data.
    val langSet = mapOf(
        "ac_sttqc_report_msg_03" to "제보 이유를 한 가지만 선택해 주세요 ✅",
        "ac_sttqc_report_msg_04" to "아래 이유에 해당될 경우에만 제보해 주세요!"
    )
    LangSet.set(langSet)
    TorberexTheme(content = reportBottomSheetTooltipSample)
}
