package com.torberex.entity.constant

/**
 * A tab at a fixed position.
 */
interface Tab {
    val position: Int
}
