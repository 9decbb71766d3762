/*
 * Adapts FragmentProfileBinding.inflate to a three-argument function, forwarding the inflater,
 * optional parent and attach flag unchanged to the generated binding.
 */
package com.torberex.presentation.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentProfileBinding

internal object ProfileBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(inflater, parent, attach)
    }
}
