/*
 * Models the info screen as loading, error, or success, where success holds the guide info and one
 * checked flag per guide.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.model.imagecollect.ImageCollectGuideInfo

sealed interface ImageCollectInfoState : ViewState {

    data object Loading : ImageCollectInfoState
    data object Error : ImageCollectInfoState

    data class Success(
        val guideInfo: ImageCollectGuideInfo,
        val guideCheckedList: List<Boolean>,
    ) : ImageCollectInfoState {
        /**
         * Returns true when every guide is checked, and also when the list is empty.
         */
        fun isParticipateEnable(): Boolean {
            return guideCheckedList.all { it }
        }

        /**
         * Returns the position of the first unchecked guide, or -1 when all are checked; for
         * example, [true, false, false] gives 1.
         */
        fun getCurrentGuideIndex() = guideCheckedList.indexOfFirst { it.not() }
    }
}
