/*
 * String keys and names for tracked events, grouped under Param for parameter keys and Event for
 * event names.
 */
package com.torberex.core.eventlogger

object Tracking {
    object Param {
        /**
         * Parameter key carrying an event's id.
         */
        const val EventId = "event_id"
    }

    object Event{
        /**
         * Only the string values are recorded, and they sometimes differ from the constant names.
         * ClickArcadeChat, for instance, sends click_arcade_feedcard_chat.
         */
        const val EnterArcadeDashboard = "enter_arcade_dashboard"

        /**
         * Arcade chat feed-card and chat screen actions.
         */
        const val ClickArcadeChat = "click_arcade_feedcard_chat"
        const val ClickArcadeChatSubmit = "click_arcade_chat_submit"
        const val ClickArcadeChatGuide = "click_arcade_chat_guideline"
        const val ClickArcadeChatSkip = "click_arcade_chat_skip"
        /**
         * Speaking guide, history, intro and finish entries.
         */
        const val EnterArcadeSpeakingGuide = "enter_arcade_speaking_guide"
        const val EnterArcadeSpeakingHistory = "enter_arcade_speaking_history"
        const val EnterArcadeSpeakingIntro = "enter_arcade_speaking_intro"
        const val EnterArcadeSpeakingFinish =  "enter_arcade_speaking_finish"

        /**
         * Voice recording feed card, participation and submission.
         */
        const val ClickVoiceEvent = "click_arcade_feedcard_voice_rec"
        const val ClickVoiceEventEnter = "click_arcade_voice_rec_participate"
        const val ClickVoiceEventSubmit = "click_arcade_voice_rec_submit"

        const val EnterSpeakingMissionPlay = "enter_arcade_speaking_mission"

        /**
         * Image collection feed card, upload back, re-upload, submit and category actions.
         */
        const val ClickArcadeImageCol = "click_arcade_feedcard_imgcol"
        const val ClickArcadeImageColPopback = "click_arcade_imgcol_img_upload_back"
        const val ClickArcadeImageColReupload = "click_arcade_imgcol_img_upload_again"
        const val ClickArcadeImageColSubmit = "click_arcade_imgcol_participate_upload"
        const val ClickArcadeImageCollectDetail = "click_arcade_imgcol_category"

        /**
         * SttQc constants map to listening values. For example, EnterSttQcBanned sends
         * enter_arcade_listening_halt.
         */
        const val ClickArcadeSttQc = "click_arcade_listening_mission"
        const val EnterSttQcTutorialEnd = "enter_arcade_listening_tutorial_end"
        const val EnterSttQcBanned = "enter_arcade_listening_halt"
    }

}
