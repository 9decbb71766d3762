/*
 * Turns the sticky scroll view's vertical offset into one of three resume section indexes and
 * reports it to the profile fragment.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.common.widget.StickyScrollView
import com.torberex.presentation.profile.databinding.FragmentProfileBinding

class StickyScrollListener(
    private val fragment: ProfileFragment,
    private val binding: FragmentProfileBinding
) : StickyScrollView.OnScrollYListener {

    override fun onScrollY(curY: Int, scrollY: Int) {
        if (!fragment.isVisible) {
            return
        }
        binding.layoutResume.apply {
            val halfViewHeight = tabLayout.height
            val workY = root.top + layoutWorkExperience.root.top
            val qualificationY = root.top + layoutQualification.root.top
            // Offsets by the tab layout height, and negative sums clamp to 0. For example, curY
            // 300, tab height 100 and workY 350 give position 400, so section 1.
            val position = (curY + halfViewHeight).coerceAtLeast(0)
            // 0: self introduction, 1: work experience, 2: qualification
            val section =
                when (position) {
                    in 0 until workY -> 0
                    in workY until qualificationY -> 1
                    else -> 2
                }
            fragment.scrollBySectionPosition(section)
        }
    }
}
