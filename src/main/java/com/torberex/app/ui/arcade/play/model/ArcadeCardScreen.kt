/*
 * Enumerates the screen kinds an arcade card can take, including Undefined.
 */
package com.torberex.app.ui.arcade.play.model

enum class ArcadeCardScreen {
    Text,
    Video,
    Image,
    Chat,
    ChatQC,
    Proofread,
    Undefined
}
