/*
 * Wraps any value with a selection flag, which is unselected unless set.
 */
package com.torberex.presentation.common.model

data class SelectableItem<T>(val value: T, val isSelected: Boolean = false)
