/*
 * Enumerates exactly two fixed size constants, S and L, and nothing else.
 */
package com.torberex.presentation.store.component

enum class CategoryButtonSize {
    S, L
}
