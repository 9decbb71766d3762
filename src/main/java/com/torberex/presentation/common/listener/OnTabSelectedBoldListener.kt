/*
 * Bolds a tab's label when the tab is selected and sets it back to normal when unselected;
 * reselecting leaves it as is.
 */
package com.torberex.presentation.common.listener

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

open class OnTabSelectedBoldListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.setTabTypeface(Typeface.NORMAL)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.setTabTypeface(Typeface.BOLD)
    }
}

fun TabLayout.Tab.setTabTypeface(typeface: Int) {
    val views = ArrayList<View>()

    // Collects the views under the tab whose text contains the tab's own text, case-insensitively;
    // each TextView among them gets the style.
    this.view.findViewsWithText(views, this.text, View.FIND_VIEWS_WITH_TEXT)

    for (view in views) {
        if (view is TextView) {
            view.setTypeface(null, typeface)
        }
    }
}
