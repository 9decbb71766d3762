/*
 * Fragment helpers for dialogs, navigation, back-press handling, the soft keyboard, resource
 * lookup and layout direction. Dialog texts come from LangSet keys, are assembled with the
 * design-system build block and shown with showAlert; confirming the restart or verification
 * prompt leads on to a deep link. Both back-press binders must be called before the fragment's
 * lifecycle reaches CREATED. color and dimensionPixelSize return Lazy values, and the direction
 * helpers read the activity window's decor view.
 */
package com.torberex.presentation.common.ext

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.langset.LangSet

fun Fragment.showRestartDialog() {
    showAlert(
        build {
            title = LangSet["system_language"]
            message = LangSet["system_language_restart_txt"]
            positiveText = LangSet["restart"]
            // Only the positive button gets a listener here; the negative button carries just its
            // label.
            positiveClicked = DialogButtonClickListener {
                restartApp()
            }
            negativeText = LangSet["later"]
        }
    )
}

fun Fragment.restartApp() = navController {
    // The whole back stack is popped, so nothing remains behind the splash destination.
    deepLink(DeepLink.Splash) {
        popUpTo(it.graph.id) { inclusive = true }
    }
}

fun Fragment.bindBackPressCallbackAndNavigateUp(callback: (() -> Unit)? = null) {
    // This passes only while the lifecycle is below CREATED, which includes the body of onCreate,
    // since the fragment moves to CREATED after onCreate returns; any later call throws
    // IllegalStateException.
    check(!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) { "Please call onCreate()" }
    // Binding to the fragment as lifecycle owner makes the callback active only while the fragment
    // is started, and removes it when the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
        callback?.let {
            it()
        }
        // Navigating up always follows the optional callback, so the callback cannot cancel it.
        findNavController().navigateUp()
    }
}

fun Fragment.bindBackPressCallback(callback: () -> Unit) {
    check(!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) { "Please call onCreate()" }
    requireActivity().onBackPressedDispatcher.addCallback(this) {
        callback()
    }
}

fun Fragment.hideKeyboard() {
    val activity = requireActivity()
    // Nothing happens when no view has focus; focus is cleared before the window token is used to
    // hide the input method.
    activity.currentFocus?.let {
        it.clearFocus()
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * The colour is resolved on first read of the Lazy, so a property delegated to it must not be read
 * before the fragment has a context.
 */
fun Fragment.color(@ColorRes colorRes: Int) = lazy {
    ContextCompat.getColor(requireContext(), colorRes)
}

fun Fragment.dimensionPixelSize(dimenRes: Int) = lazy {
    requireContext().resources.getDimensionPixelSize(dimenRes)
}

fun Fragment.navigateVerify(requireConfirm: Boolean = true) {
    if (requireConfirm) showAlert(
        build {
            message = LangSet["mail_req_auth"]
            positiveText = LangSet["ok"]
            positiveClicked = DialogButtonClickListener { deepLink(DeepLink.AccountInfo) }
            negativeText = LangSet["cancel"]
        }
    ) else deepLink(DeepLink.AccountInfo)
}

fun Fragment.isLayoutRtl() = requireActivity().window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * The result is always one of the two resolved constants, RTL or LTR.
 */
fun Fragment.restoreLayoutDirection() =
    if (isLayoutRtl()) View.LAYOUT_DIRECTION_RTL
    else View.LAYOUT_DIRECTION_LTR

fun Fragment.getActivityLayoutDirection() = requireActivity().window.decorView.layoutDirection
fun Fragment.getActivityTextDirection() = requireActivity().window.decorView.textDirection

fun Fragment.getGravityFromLayoutDirection(): Int {
    return if (isLayoutRtl()) Gravity.END
    else Gravity.START
}
