/*
 * Supplies the fragment's arguments bundle, read at each call, and throws IllegalStateException
 * naming the fragment when it is null.
 */
package com.torberex.presentation.lite.request.translation

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return checkNotNull(fragment.arguments) { "Fragment ${fragment} has null arguments" }
    }
}
