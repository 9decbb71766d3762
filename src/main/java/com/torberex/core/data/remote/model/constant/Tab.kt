package com.torberex.core.data.remote.model.constant

/**
 * A tab of a tabbed screen, known by its position.
 */
interface Tab {
    val position: Int
}
