/*
 * Produces the state after a successful bookmark toggle by flipping the bookmark flag on the
 * captured success state.
 */
package com.torberex.presentation.translate.audio.result

class BookmarkStateUpdate(
    private val successState: AudioTranslationResultState.Success
) : (AudioTranslationResultState) -> AudioTranslationResultState {
    override fun invoke(state: AudioTranslationResultState): AudioTranslationResultState {
        // The incoming state is ignored and the captured snapshot is rebuilt, so isBookmarked
        // false becomes true and vice versa.
        return successState.copy(
            trInfo = successState.trInfo.copy(isBookmarked = successState.trInfo.isBookmarked.not())
        )
    }
}
