/*
 * Given a dashboard binding, returns its ivTodayGrade image view. It creates and changes nothing,
 * so repeated calls on one binding give the same view.
 */
package com.torberex.presentation.arcade.dashboard

import android.widget.ImageView
import com.torberex.presentation.arcade.databinding.FragmentArcadeDashboardBinding

internal object ArcadeDashboardImageSelector : Function1<FragmentArcadeDashboardBinding, ImageView> {
    @Override
    public override fun invoke(binding: FragmentArcadeDashboardBinding): ImageView {
        val imageView = binding.ivTodayGrade
        return imageView
    }
}
