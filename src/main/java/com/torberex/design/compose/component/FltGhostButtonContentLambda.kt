/*
 * Captures a RowScope content lambda together with its receiver; calling the instance composes the
 * content in that scope.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class FltGhostButtonContentLambda(
    private val content: @Composable RowScope.() -> Unit,
    private val rowScope: RowScope
) {

    @Composable
    operator fun invoke() = content.invoke(rowScope)

}
