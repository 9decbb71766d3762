/*
 * Four fixed status values, one of them VALID, with no data or behavior attached.
 */
package com.torberex.app.ui.arcade.dashboard.model

enum class ArcadePlayValidStatus {
    ABUSER,
    SUPPORTED_LANGUAGE_EMPTY,
    REQUIRED_ADD_SUPPORT_LANGUAGE,
    VALID
}
