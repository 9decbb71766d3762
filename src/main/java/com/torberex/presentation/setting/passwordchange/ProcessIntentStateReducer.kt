/*
 * Reducer that returns the previous state with only its err replaced by the intent's err.
 */
package com.torberex.presentation.setting.passwordchange

class ProcessIntentStateReducer(
    private val intent: ArcadeNavigationTarget.Idle
) : (ArcadeHistoryFilterArgs) -> ArcadeHistoryFilterArgs {
    /**
     * copy keeps every other field of prevState, so the previous err is always overwritten.
     */
    override fun invoke(
        prevState: ArcadeHistoryFilterArgs
    ): ArcadeHistoryFilterArgs = prevState.copy(
        err = intent.err
    )
}
