/*
 * Tracks whether the soft keyboard is open by listening to global layout changes of the current
 * view and comparing the visible window frame with the root view height. The remembered state
 * survives recomposition. The listener is added for the current view and removed when the effect
 * leaves composition or the view changes.
 */
package com.torberex.presentation.common_compose

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun rememberKeyboardState(): MutableState<Keyboard> {
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {

            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // Example: a root height of 2000 with a visible bottom of 1400 gives 600, which is
            // above 300, so Opened; a bottom of 1900 gives 100, so Closed.
            val keypadHeight = screenHeight - rect.bottom
            keyboardState.value = if (keypadHeight > screenHeight * 0.15) {
                // Hidden area above 15% of the root view height is treated as the keyboard.
                Keyboard.Opened
            } else {
                Keyboard.Closed
            }
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)

        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }
    return keyboardState
}

fun Keyboard.isVisible(): Boolean {
    return this == Keyboard.Opened
}
