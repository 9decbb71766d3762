/*
 * Holds one RowScope composable lambda that renders the LangSet text for the key "translate"; as
 * an object property it is created once.
 */
package com.torberex.presentation.store.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.torberex.presentation.common.langset.LangSet

internal object ComposableSingletonsDetailCutKt1 {
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = LangSet.get("translate"),
        )
    }
}
