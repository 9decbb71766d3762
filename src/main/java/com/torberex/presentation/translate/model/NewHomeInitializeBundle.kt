/*
 * Groups the user, translation language pair, recent translations, notices and AI-plus tone and
 * setting data into one immutable value that can be passed as a single result.
 */
package com.torberex.presentation.translate.model

import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.model.AiPlusSettingInfoUiModel
import com.torberex.presentation.common.model.AiPlusToneInfoUiModel
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.common.model.NoticeUiModel
import com.torberex.presentation.common.model.TranslateRecentUiModel

/**
 * Being a data class, bundles with equal fields compare equal, and copy() can replace single
 * fields.
 */
data class NewHomeInitializeBundle(
    val userInfo: UserEntity,
    val trLanguagePair: LanguagePairUiModel,
    val recentTrs: List<TranslateRecentUiModel>,
    val aiplusToneInfos: AiPlusToneInfoUiModel,
    val noticeInfos: List<NoticeUiModel>,
    val aiplusSettingInfos: AiPlusSettingInfoUiModel,
    val isAiplusAvailable: Boolean,
    val aiplusToneIndex: Int
)
