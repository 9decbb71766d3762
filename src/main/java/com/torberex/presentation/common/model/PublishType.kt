/*
 * Lists the publish targets, each with the one-letter code that toPublishType matches against.
 */
package com.torberex.presentation.common.model

enum class PublishType(val code: String) {
    ALL("A"),
    WEB("W"),
    MOBILE("M")
}
