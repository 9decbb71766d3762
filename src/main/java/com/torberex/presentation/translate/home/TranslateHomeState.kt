/*
 * Models the translate home screen as one of three view states, where only Success carries data
 * (user, language pair, recent translations, tones, notices and AI-plus settings), plus two flags
 * derived from those fields on every read.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.model.AiPlusSettingInfoUiModel
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.common.model.NoticeUiModel
import com.torberex.presentation.common.model.TranslateRecentUiModel
import com.torberex.presentation.common.model.toUiModel

sealed interface TranslateHomeState : ViewState {
    data object Loading : TranslateHomeState

    data class Success(
        val userEntity: UserEntity = UserEntity.GuestEntity,
        val languagePair: LanguagePairUiModel = LanguagePairUiModel(
            from = EMPTY_LANGUAGE.toUiModel(),
            to = EMPTY_LANGUAGE.toUiModel()
        ),
        val inProgressCount: Int = 0,
        val originRecentTranslates: List<TranslateRecentUiModel> = emptyList(),
        val currentRecentTranslates: List<TranslateRecentUiModel> = emptyList(),
        val tones: List<String> = emptyList(),
        val selectedToneIndex: Int = 0,
        val isPullToRefresh: Boolean = false,
        val isNotificationDropdownClicked: Boolean = false,
        val noticeInfos: List<NoticeUiModel> = emptyList(),
        val aiplusSettingInfos: AiPlusSettingInfoUiModel = AiPlusSettingInfoUiModel(),
        val isAiplusAvailable: Boolean = false
    ) : TranslateHomeState {
        /**
         * Only a MeEntity user is checked for hasValidEmail; a GuestEntity or any other user type
         * yields true, so a guest never counts as having an invalid email.
         */
        val isEmailValid: Boolean
            get() = (userEntity as? UserEntity.MeEntity)?.hasValidEmail ?: true

        /**
         * Follows originRecentTranslates, not currentRecentTranslates; an empty list gives -1, and
         * two items give 1.
         */
        val recentTrsLastIndex: Int
            get() = originRecentTranslates.lastIndex
    }

    data object Error : TranslateHomeState
}
