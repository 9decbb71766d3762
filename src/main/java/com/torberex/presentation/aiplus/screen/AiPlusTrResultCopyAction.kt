/*
 * On invoke, passes the captured Loaded state's trResult text to the copy callback.
 */
package com.torberex.presentation.aiplus.screen

internal class AiPlusTrResultCopyAction(
    private val onCopyClicked: (String) -> Unit,
    private val state: AiPlusHomeState.Loaded,
): Function0<Unit> {
    override operator fun invoke() {
        onCopyClicked.invoke(state.trResult)
    }
}
