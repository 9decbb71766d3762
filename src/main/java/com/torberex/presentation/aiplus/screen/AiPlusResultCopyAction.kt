/*
 * On invoke, passes the captured Loaded state's result text to the copy callback.
 */
package com.torberex.presentation.aiplus.screen

internal class AiPlusResultCopyAction(
    private val onCopyClicked: (String) -> Unit,
    private val state: AiPlusHomeState.Loaded,
): Function0<Unit> {
    override operator fun invoke() {
        onCopyClicked.invoke(state.result)
    }
}
