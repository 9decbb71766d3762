/*
 * Defines the closed set of messages that travel over the event bus, grouped into sealed
 * sub-interfaces by feature area so that a `when` over one group can be exhaustive. Most events
 * are payload-free singletons, and the few that carry data use value or data classes.
 */
package com.torberex.presentation.common.eventbus

import com.torberex.domain.enums.TorberexTab

sealed interface Event {
    sealed interface Auth : Event {
        data object SignInEvent : Auth
        data object SignOutEvent : Auth
        /**
         * A JvmInline value class wrapping one Boolean; on the JVM it is boxed whenever it is
         * handled through the Event interface type.
         */
        @JvmInline
        value class SignUpEvent(val isAllowEventPush: Boolean) : Auth
    }

    sealed interface UserInfo : Event {
        data object ModeChanged : UserInfo
        data object ProfileImageChanged : UserInfo
        data object ProfileInfoChanged : UserInfo
        data object UserBlocked : UserInfo
        data object ContentBlocked : UserInfo
        data object UsingLanguageChanged : UserInfo
        data object PointChanged : UserInfo
        data object Refresh : UserInfo
        data object IdentityVerified : UserInfo
        data object Verified : UserInfo
    }

    sealed interface Lite : Event {
        data object Submitted : Lite
        data object RequestStatusChanged : Lite
        /**
         * Carries a single Long id and is likewise boxed when passed around as an Event.
         */
        @JvmInline
        value class Reported(val id: Long) : Lite
    }

    sealed interface Pro : Event {
        data object QuotationSent : Pro
        data object TrChatMessageReceived : Pro
        data object RequestStatusChanged : Pro
        data object RequestRejected : Pro
    }

    sealed interface Translate : Event {
        data object LanguageChanged : Translate
        data object RequestCompleted : Translate
        data object AiplusExpired : Translate
    }

    sealed interface Arcade : Event {
        data object UserBasicInfoRegistered : Arcade
        data object SttQcTutorialCompleted : Arcade
        data object SttQcBanned : Arcade
        data object SpeakingSubmitted : Arcade
        data object IsAbuser : Arcade
        data object ArcadeParticipationCompleted : Arcade
    }

    /**
     * Carries the target tab; equality and hashing follow the tab value.
     */
    data class TabChangeRequested(val tab: TorberexTab) : Event

    /**
     * The WeChat sign-in callback (app wxapi.WXEntryActivity) publishes the code that WeChat
     * returned; it is null when the user cancelled.
     */
    data class WechatAuthenticated(val code: String?) : Event

    sealed interface VoiceEvent : Event {
        data object Joined : VoiceEvent
        data object EventPlayed : VoiceEvent
        data object EventDone : VoiceEvent
    }
}
