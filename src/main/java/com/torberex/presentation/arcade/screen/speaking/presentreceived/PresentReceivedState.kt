package com.torberex.presentation.arcade.screen.speaking.presentreceived

import com.torberex.core.mvi.ViewState

/**
 * 선물 받기 화면의 표시 상태.
 *
 * 값이 전달되지 않으면 lottieUrl 은 빈 문자열, 나머지는 -1 이다.
 *
 * @property lottieUrl 보상 animation 의 Lottie url.
 * @property totalPoint 총 point.
 * @property expectedPoint 예상 point.
 * @property bonusExp 추가 exp.
 * @property bonusPoint 추가 point.
 */
data class PresentReceivedState(
    val lottieUrl: String = "",
    val totalPoint: Int = -1,
    val expectedPoint: Int = -1,
    val bonusExp: Int = -1,
    val bonusPoint: Int = -1,
) : ViewState
