/*
 * Builds the state after the first page arrives. Loading ends and the language is stored. One
 * guide item is made from the user's email and verification flags. The feed list, next key and end
 * flag are taken from the paged response.
 */
package com.torberex.presentation.proofread

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.proofread.model.ProofreadGuideItem

internal class ProofreadHomeLoaded(
    private val response: ListResult.PagingList<ArchiveFeed>,
    private val user: UserEntity,
    private val latestProofreadLanguage: LanguageInfoEntity
) : (ProofreadHomeState) -> ProofreadHomeState {
    override fun invoke(state: ProofreadHomeState): ProofreadHomeState =
        state.copy(
            isLoading = false,
            latestProofreadLanguage = latestProofreadLanguage,
            guideItems = listOf(
                ProofreadGuideItem(
                    userEmail = (user as UserEntity.MeEntity).email,
                    hasValidEmail = user.hasValidEmail,
                    hasValidPhone = user.hasValidPhone
                )
            ),
            feedItems = response.items,
            nextKey = response.nextKey,
            endOfPaginationReached = response.endOfPaginationReached()
        )
}
