package com.torberex.app.legacy.ui.content

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns the arguments of the fragment and fails if they are null.
 **/
class FragmentArguments(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Throws instead of returning null, and names the fragment in the message.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
