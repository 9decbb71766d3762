/*
 * Selector that returns null for any item it receives.
 */
package com.torberex.presentation.arcade.screen.dashboard

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
