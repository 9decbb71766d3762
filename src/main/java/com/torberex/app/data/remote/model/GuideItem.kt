/*
 * Describes one guide entry by icon resource, optional title and description, and an action name.
 */
package com.torberex.app.data.remote.model

data class GuideItem(
    val iconRes: Int,
    val title: String = "",
    val description: String = "",
    val actionName: String
)
