/*
 * Holds push settings and an etiquette window whose start and end are hour strings.
 */
package com.torberex.presentation.setting.screen.notification

data class PushUiState(
    val enablePush: Boolean = false,
    val enableEtiquetteSetting: Boolean = false,
    val start: String = "",
    val end: String = "",
) {
    /**
     * Example: start "22", end "7" gives "22:00 ~ 7:00".
     */
    val formattedEtiquetteTime: String
        get() = "%s:00 ~ %s:00".format(start, end)
}
