/*
 * Turns a key function taking an index and an item into a key lookup by index alone, over a fixed
 * list.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

@Suppress("SpellCheckingInspection")
private class TutorialLoadedScreen16_1_ItemsIndexed1<T>(
    private val key: Function2<Int, T, Any>,
    private val items: List<T>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int) = key(index, items[index])
}
