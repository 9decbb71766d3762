/*
 * Inflates the dashboard layout into its generated binding, using the given inflater, optional
 * parent and attach flag.
 */
package com.torberex.presentation.arcade.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torberex.presentation.arcade.databinding.FragmentArcadeDashboardBinding

internal class ArcadeDashboardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentArcadeDashboardBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentArcadeDashboardBinding {
        // Each call creates a new binding, and nothing is cached here.
        return FragmentArcadeDashboardBinding.inflate(layoutInflater, group, attachToParent)
    }
}
