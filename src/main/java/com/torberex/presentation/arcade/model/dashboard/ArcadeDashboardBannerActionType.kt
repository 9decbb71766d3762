/*
 * Pairs each banner action with the raw string that the mapper matches exactly.
 */
package com.torberex.presentation.arcade.model.dashboard

enum class ArcadeDashboardBannerActionType(val actionType: String) {
    RANDOM_ARCADE("random_play"),
    IMAGE_COLLECT("image_col"),
    WEB_VIEW("web_view"),
    NONE("none")
}
