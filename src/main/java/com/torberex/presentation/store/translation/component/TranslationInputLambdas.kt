/*
 * Holds two composable lambdas: one draws a bold size-16 label looked up from LangSet, the other
 * renders TranslationInput with translation enabled.
 */
package com.torberex.presentation.store.translation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

/**
 * The RowScope receiver means this content can only run inside a Row.
 */
val TranslationInputLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = LangSet.get("confirm"),
        style = TorberexTheme.typos.bold.font16
    )
}

val TranslationInputLambda2 = @Composable {
    TranslationInput(
        isTranslatable = true
    )
}
