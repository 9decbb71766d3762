/*
 * Maps the sticky scroll view's vertical offset to a section index of 0, 1 or 2 and passes it to
 * the Profile on every scroll event.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.common.widget.StickyScrollView
import databinding.FragmentProfileBinding

private class ProfileStickyScrollViewScrollListener(
    private val profile: Profile,
    private val binding: FragmentProfileBinding
) : StickyScrollView.OnScrollListener {
    override fun onScrolled(y: Int, oldY: Int) {
        // Returns before touching any view whenever the profile reports its binding as
        // unavailable.
        if (!profile.isBindingAvailable()) {
            return
        }
        val locationHeader = binding.content
        val locationHeaderHeight = locationHeader.header.height
        val requestInformationTop =
            locationHeader.root.top + locationHeader.requestInformation.root.top
        // Example: with a header height of 100, a request top of 500 and a work top of 900, y 450
        // gives 550, which selects section 1.
        val workExperienceTop =
            locationHeader.root.top + locationHeader.workExperience.root.top
        // Index of the section the scroll position currently falls into
        val status = when (
            (y + locationHeaderHeight).coerceAtLeast(0)
        ) {
            in 0 until requestInformationTop -> 0
            in requestInformationTop until workExperienceTop -> 1
            else -> 2
        }
        profile.updateSelectedSection(status)
    }
}
