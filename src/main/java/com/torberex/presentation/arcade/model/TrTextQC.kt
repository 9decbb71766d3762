package com.torberex.presentation.arcade.model

import kotlinx.parcelize.Parcelize

/**
 * 텍스트 번역 QC 카드
 *
 * @property cardId 카드 ID
 * @property cardLanguage 어떤언어->어떤언어의 카드인지
 * @property pointInfo QC_POINT, 보상에 대한 정보
 * @property contentText 컨텐츠 텍스트
 * @property submissionText 번역이 끝난 텍스트 결과물
 * @property sns SNS 정보
 */
@Parcelize
data class TrTextQC(
    val cardId: Long,
    val cardLanguage: CardLanguageInfo,
    val pointInfo: QcPoint,
    val contentText: String,
    val canReport: Boolean,
    val submissionText: String,
    val sns: SNS,
) : ArcadeCardUiModel
