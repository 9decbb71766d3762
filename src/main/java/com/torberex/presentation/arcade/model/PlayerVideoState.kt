package com.torberex.presentation.arcade.model

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants

/**
 * All fields are var and can change after construction. currentMode has no default, so every
 * instance must be given one.
 */
data class PlayerVideoState(
    /**
     * [PlayerConstants] 참조 (UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED)
     */
    var state: PlayerConstants.PlayerState = PlayerConstants.PlayerState.UNKNOWN,

    /**
     * player 현재 실행 시간
     */
    var currentTime: Float = 0f,

    /**
     * 전체 영상 길이 대비 현재 영상 로딩된 구간 길이 비율
     */
    var currentPlayPercent: Float = 0f,

    /**
     * 현재 영상 재생 모드
     */
    var currentMode: VideoMode,

    /**
     * 동영상이 플레이 중이 아닌지
     */
    var isNotPlaying: Boolean = false,

    /**
     * 영상이 일시 정지 상태인지
     */
    var isPaused: Boolean = false,

    /**
     * 일정 구간 반복 중
     */
    var isWithIn: Boolean = false,

    /**
     * 플레이 버튼 표시 여부
     */
    var visiblePlayBtn: Boolean = false,


    )
