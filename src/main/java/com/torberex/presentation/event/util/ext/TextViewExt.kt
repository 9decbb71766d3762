/*
 * Styles an event status label. When enabled, it shows the in-progress text in blue on a rounded
 * white background. When disabled, it shows the closed text in white on a rounded black
 * background.
 */
package com.torberex.presentation.event.util.ext

import android.widget.TextView
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.langset.LangSet

fun TextView.applyEventStatusStyle(isEnable: Boolean) = with(this) {
    if (isEnable) {
        text = LangSet.get("inprogress")
        setBackgroundResource(R.drawable.bg_round_20dp_white)
        setTextColorRes(com.torberex.design.system.R.color.system_blue)
    } else {
        text = LangSet.get("closed")
        setBackgroundResource(R.drawable.bg_round_20dp_black)
        setTextColorRes(com.torberex.design.system.R.color.system_white)
    }
}
