/*
 * Holds composable lambdas for a report bottom sheet: a close icon, the report button label, the
 * tooltip body and a sample that shows ReportBottomSheetTooltip. All text comes from LangSet keys,
 * and colors and typography come from TorberexTheme.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

/**
 * Color.Unspecified leaves the icon untinted, so the drawable keeps its own gray.
 */
internal val reportBottomSheetCloseIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_24dp_gray),
        contentDescription = "close",
        tint = Color.Unspecified
    )
}

/**
 * The RowScope receiver lets this lambda fill a Row-scoped content slot, such as a button's
 * content.
 */
internal val reportBottomSheetReportButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = LangSet["ac_sttqc_report_btn"],
        style = TorberexTheme.typos.bold.font16
    )
}

/**
 * The background comes before the padding, so the 16dp inset falls inside the rounded fill and not
 * outside it.
 */
internal val reportBottomSheetTooltipContent = @Composable {
    Column(
        modifier = Modifier
            .background(
                color = TorberexTheme.colors.system.inverse,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
            // The bold heading's 6dp bottom padding sets the gap above the body line.
            Text(
                text = LangSet["ac_sttqc_report_msg_03"],
                modifier = Modifier
                    .padding(bottom = 6.dp),
                color = TorberexTheme.colors.label.onTintPrimary,
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.bold.font14
            )

        // The body has no padding of its own; the column's 16dp inset frames it.
        Text(
            text = LangSet["ac_sttqc_report_msg_04"],
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onTintPrimary
        )
    }
}

/**
 * Calls ReportBottomSheetTooltip with no arguments.
 */
internal val reportBottomSheetTooltipSample = @Composable {
    ReportBottomSheetTooltip()
}
