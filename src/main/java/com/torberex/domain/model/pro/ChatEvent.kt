package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel

/**
 * 채팅 이벤트 엔티티
 */

sealed interface ChatEvent : DomainModel {

    /**
     * 새로운 메시지가 있다.
     * @property message 메시지 엔티티
     */

    @JvmInline
    value class NewMessage(val message: ProofreadChatMessage) : ChatEvent

    /**
     * 상대가 현재 타이핑중...
     * @property userName 사용자 이름
     * @property isTyping 상대가 타이핑중인지 여부
     */

    data class OpponentTyping(
        val userName: String,
        val isTyping: Boolean
    ) : ChatEvent

    /**
     * 소켓 에러
     */

    object Error : ChatEvent

    /**
     * 소켓 연결 끊김
     */

    object Disconnected : ChatEvent

    /**
     * 마지막으로 읽어 간 메시지 id
     * @property lastReadMsgId 메시지 식별값
     */

    @JvmInline
    value class ReadByOpponent(val lastReadMsgId: Long) : ChatEvent
}
