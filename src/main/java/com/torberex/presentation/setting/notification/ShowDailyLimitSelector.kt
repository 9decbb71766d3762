/*
 * Yields a Loaded navigation target carrying the etiquette's limit labels and the given text.
 */
package com.torberex.presentation.setting.notification

private class ShowDailyLimitSelector(
    private val etiquette: EtiquetteState,
    private val text: String
) : () -> ArcadeNavigationTarget {
    override fun invoke(): ArcadeNavigationTarget {
        return ArcadeNavigationTarget.Loaded(etiquette.limitLabels(), text)
    }
}
