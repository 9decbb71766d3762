/*
 * Lists the content kinds of a pro request, including links, YouTube and undefined.
 */
package com.torberex.domain.enums

enum class ProContentType {
    TEXT, FILE, IMAGE, VIDEO, LINK, YOUTUBE, UNDEFINED
}
