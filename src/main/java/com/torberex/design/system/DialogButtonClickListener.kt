/*
 * Wraps a click action in a serializable inline class that can be invoked directly.
 */
package com.torberex.design.system

import java.io.Serializable

@JvmInline
value class DialogButtonClickListener(
    val action: () -> Unit
): Serializable {
    operator fun invoke() = action()
}
