package com.torberex.app.ui.archive

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

/**
 * Reads the arguments on every call, so they must be set before invoking or it throws.
 */
internal class FragmentArgumentsProvider(private val fragment: Fragment): Lambda<Bundle>(0), Function0<Bundle> {
    /** Returns [Fragment.getArguments] of the [fragment], throwing if they are null. */
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
