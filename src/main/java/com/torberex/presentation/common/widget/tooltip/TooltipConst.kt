/*
 * Holds one integer constant that is visible only inside this module.
 */
package com.torberex.presentation.common.widget.tooltip

internal const val SIZE_ARROW_BOUNDARY = 1
