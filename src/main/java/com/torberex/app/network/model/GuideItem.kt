/*
 * UI model that pairs an icon resource id with text and an action name; title and description
 * default to empty.
 */
package com.torberex.app.network.model

data class GuideItem(
    val iconRes: Int,
    val title: String = "",
    val description: String = "",
    val actionName: String
)
