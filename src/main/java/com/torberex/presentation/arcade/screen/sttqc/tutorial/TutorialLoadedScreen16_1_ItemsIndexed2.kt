package com.torberex.presentation.arcade.screen.sttqc.tutorial

@Suppress("SpellCheckingInspection")
private class TutorialLoadedScreen16_1_ItemsIndexed2<T>(
    private val items: List<T>
) : Function1<Int, Any?> {
    /**
     * Returns null for every index, but items[index] still throws when out of range.
     */
    override operator fun invoke(index: Int): Any? {
        items[index]
        // no content type is given for the items
        return null
    }
}
