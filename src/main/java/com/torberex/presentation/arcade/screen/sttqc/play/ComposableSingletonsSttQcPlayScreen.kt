/*
 * Holds three reusable composable lambdas for the play screen: a back-arrow icon, a localized
 * tutorial-complete label and a snackbar content builder. As top-level vals, each lambda is
 * created once and shared by every caller. Their text comes from LangSet key lookups, so wording
 * changes belong in the language set.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.arcade.screen.sttqc.common.CustomSnackBar
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

/**
 * Draws the back arrow from the design system's vector drawable; its content description is a
 * fixed string, not a LangSet lookup.
 */
internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
        contentDescription = "back"
    )
}

/**
 * Receives RowScope, so it fits a Row-based slot such as a button's content; the label uses the
 * theme's bold 16 font.
 */
internal val lambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = LangSet.get("ac_sttqc_tutorial_complete_btn"),
        style = TorberexTheme.typos.bold.font16
    )
}

/**
 * The snackbar's message string is substituted into the feedback-point template; isCorrect is
 * always true here.
 */
internal val lambda3: @Composable (SnackbarData) -> Unit = { data ->
    CustomSnackBar(
        isCorrect = true,
        description = LangSet.get("ac_sttqc_feedback_complete"),
        title = LangSet.get("ac_sttqc_feedback_point").replaceLangSet(data.visuals.message)
    )
}
