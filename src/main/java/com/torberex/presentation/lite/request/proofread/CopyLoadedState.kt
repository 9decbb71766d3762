package com.torberex.presentation.lite.request.proofread

/**
 * Ignores the incoming state and returns the captured `Loaded` with `isRvEnabled` turned on.
 */
internal class CopyLoadedState(private val loaded: ReqProofreadDetailState.Loaded) : (ReqProofreadDetailState) -> ReqProofreadDetailState {
    override fun invoke(state: ReqProofreadDetailState): ReqProofreadDetailState {
        return loaded.copy(isRvEnabled = true)
    }
}
