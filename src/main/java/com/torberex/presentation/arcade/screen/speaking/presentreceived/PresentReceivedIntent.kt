package com.torberex.presentation.arcade.screen.speaking.presentreceived

import com.torberex.core.mvi.ViewIntent

/** 선물 받기 화면의 사용자 intent. 현재 정의된 intent 없음. */
sealed interface PresentReceivedIntent : ViewIntent
