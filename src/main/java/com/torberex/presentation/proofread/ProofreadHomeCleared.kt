/*
 * Resets the proofread home state for a fresh load. It sets loading on, stores the given language
 * and empties the guide and feed lists, leaving every other field as it was.
 */
package com.torberex.presentation.proofread

import com.torberex.domain.model.language.LanguageInfoEntity

internal class ProofreadHomeCleared(
    private val latestProofreadLanguage: LanguageInfoEntity
) : (ProofreadHomeState) -> ProofreadHomeState {
    override fun invoke(state: ProofreadHomeState): ProofreadHomeState =
        state.copy(
            isLoading = true,
            latestProofreadLanguage = latestProofreadLanguage,
            guideItems = emptyList(),
            feedItems = emptyList()
        )
}
