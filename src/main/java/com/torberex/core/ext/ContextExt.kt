/*
 * Context and Activity helpers for layout direction, toasts and finding the Activity behind a
 * wrapped context.
 */
package com.torberex.core.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.Toast

fun Context.isRTL(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * A null message becomes an empty toast.
 */
fun Context.toastS(message: CharSequence?) {
    Toast.makeText(this, message ?: "", Toast.LENGTH_SHORT).show()
}

fun Context.toastL(message: CharSequence?) {
    Toast.makeText(this, message ?: "", Toast.LENGTH_LONG).show()
}

/**
 * Recurses through each ContextWrapper's baseContext until an Activity turns up; a context that is
 * neither yields null.
 */
fun Context.getActivity(): Activity? {
    return when(this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.getActivity()
        else -> null
    }
}

/** [getActivity] as the property that the Compose screens read (`context.activity`). */
val Context.activity: Activity?
    @JvmName("activity") get() = getActivity()

fun Activity.isLayoutRtl(): Boolean = window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL
