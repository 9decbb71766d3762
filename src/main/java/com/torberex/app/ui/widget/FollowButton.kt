/*
 * Follow toggle made of an icon and a label. Setting following redraws the icon, background, label
 * text and label colour. proType only changes the label, and only on the next redraw. bindState
 * sets proType first and following second, so the redraw sees both new values.
 */
package com.torberex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.torberex.app.R
import com.torberex.core.cache.StringCache
import databinding.FollowButtonBinding
import views.inflater

class FollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = FollowButtonBinding.inflate(context.inflater, this, true)

    /**
     * Changing this alone does not redraw; the label updates the next time following is set.
     */
    var proType = false

    var following = false
        set(value) {
            field = value
            updateViews()
        }

    private fun updateViews() {
        binding.icon.setImageResource(
            if (following) {
                R.drawable.ic_follow_check_white
            } else {
                R.drawable.ic_follow_plus_primary
            }
        )
        setBackgroundResource(
            if (following) {
                R.drawable.custom_btn_torberex_round
            } else {
                R.drawable.custom_btn_torberex_round_stroke
            }
        )
        // proType wins over following: a pro button always reads "favorite", though its icon and
        // colours still follow the following state.
        binding.label.text = when {
            proType -> StringCache.get("favorite")
            following -> StringCache.get("following")
            else -> StringCache.get("follow")
        }.also {
            binding.label.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (following) R.color.white else R.color.blue_60
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun FollowButton.bindState(value: Boolean?, isProType: Boolean?): Unit? =
            value?.let {
                proType = isProType ?: false
                following = it
            }
    }
}
