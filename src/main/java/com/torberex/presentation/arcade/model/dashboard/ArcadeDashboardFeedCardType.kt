/*
 * Lists the card kinds, each paired with the string that the domain entity carries in its
 * cardType.
 */
package com.torberex.presentation.arcade.model.dashboard

enum class ArcadeDashboardFeedCardType(val cardType: String) {
    IMAGE_COLLECT("image_col"),
    IMAGE_COLLECT_NO_TEXT("image_col_no_text"),
    VOICE_EVENT("voice"),
    LINK("link"),
    STT_QC("stt_qc"),
    SPEAKING_MISSION("speaking_mission"),
    CHAT("chat"),
    TR("tr"),
    GUIDE("guide"),
    NONE("none")
}
