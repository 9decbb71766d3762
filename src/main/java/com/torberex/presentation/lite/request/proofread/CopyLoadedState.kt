package com.torberex.presentation.lite.request.proofread

/**
 * Ignores the incoming state and returns the captured `Loaded` with `isRefreshing` turned on.
 */
internal class CopyLoadedState(private val loaded: ReqProofreadDetailState.Loaded) : (ReqProofreadDetailState) -> ReqProofreadDetailState {
    override fun invoke(state: ReqProofreadDetailState): ReqProofreadDetailState {
        return loaded.copy(isRefreshing = true)
    }
}
