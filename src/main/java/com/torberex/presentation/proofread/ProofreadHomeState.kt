/*
 * Holds the immutable proofread home screen state as a ViewState: user and guest flag, input
 * language, guide entries, the proofread feed list and paging markers.
 */
package com.torberex.presentation.proofread

import com.torberex.domain.model.user.UserEntity
import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.proofread.model.ProofreadGuideItem

/**
 * Defaults form the empty starting state: no user, EMPTY_LANGUAGE, empty lists, no nextKey, not
 * loading and not at the end.
 */
data class ProofreadHomeState(
    val isGuest: Boolean = false,
    val user: UserEntity? = null,
    val inputLanguage: LanguageInfoEntity = EMPTY_LANGUAGE,
    val guide: List<ProofreadGuideItem> = emptyList(),
    val proofreadList: List<ArchiveFeed> = emptyList(),
    val nextKey: String? = null,
    val isLoading: Boolean = false,
    val endOfPaginationReached: Boolean = false
) : ViewState
