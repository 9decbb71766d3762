/*
 * Rebuilds the badge row, adding one tinted icon per badge to the badge container.
 */
package com.torberex.presentation.mypage

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import databinding.MyPageBinding
import model.Badge
import util.dpToPx

class BadgeRenderer(private val badges: List<Badge>, private val page: MyPage) : (MyPageBinding) -> Unit {
    override fun invoke(binding: MyPageBinding) {
        val container = binding.badgeContainer
        // Cleared first so re-rendering replaces old icons rather than appending; an empty list
        // leaves it empty.
        container.removeAllViews()
        for (badge in badges) {
            val view = ImageView(page.requireContext())
            view.imageTintList = ResourcesCompat.getColorStateList(view.resources, badge.tintColor(), null)
            view.setImageResource(badge.icon())
            // Icons are 16dp square with a 4dp end margin, so three badges span 60dp.
            val params = LinearLayout.LayoutParams(dpToPx(16), dpToPx(16))
            params.marginEnd = dpToPx(4)
            container.addView(view, params)
        }
    }
}
