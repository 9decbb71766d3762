/*
 * Lists the kinds of content an arcade item can hold, including Undefined.
 */
package com.torberex.domain.enums

enum class ArcadeContentType {
    Undefined, Text, Video, Audio, Image, ImageCollect, Chat
}
