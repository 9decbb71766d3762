/*
 * Renders scoreboard stat cards through the shared view-binding list adapter, which inflates each
 * card and calls bindItem. Every card shows an icon and a description, plus a value whose format
 * depends on the stat type. An earned-points value is parsed into a number and formatted with
 * spannedPoint, and any other type shows its raw content in bold. Cards are matched by description
 * when the list is diffed.
 */
package com.torberex.presentation.arcade.adapter.scoreboard

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.arcade.databinding.HolderStatCardBinding
import com.torberex.presentation.arcade.screen.scoreboard.StatType
import com.torberex.presentation.arcade.screen.scoreboard.StatUiModel
import com.torberex.presentation.common.ext.spannedPoint

class StatCardAdapter :
    ViewBindingListAdapter<HolderStatCardBinding, StatUiModel>(
        diffCallback,
        HolderStatCardBinding::inflate
    ) {
    override val bindItem: HolderStatCardBinding.(StatUiModel, Int) -> Unit =
        { item, _ ->
            ivStat.setImageResource(item.iconResId)
            tvStatTitle.text = item.description
            tvStatPoint.text = when (item.type) {
                StatType.EARNED_POINTS -> {
                    // Commas are removed before parsing, so "1,250" becomes 1250; content that is
                    // still not an Int, such as text, an empty string or a number beyond Int
                    // range, is caught and shown as 0.
                    try {
                        item.content.replace(",", "").toInt().spannedPoint(root.context)
                    } catch (e: Exception) {
                        0.spannedPoint(root.context)
                    }
                }
                else -> {
                    SpannedString(
                        SpannableStringBuilder().apply {
                            // The builder starts empty, so startIdx is 0 and the bold span covers
                            // all of the content; the result is wrapped in an immutable
                            // SpannedString for the TextView.
                            val startIdx = this.length
                            append(item.content)
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                startIdx,
                                this.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    )
                }
            }
        }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<StatUiModel>() {
            override fun areItemsTheSame(oldItem: StatUiModel, newItem: StatUiModel): Boolean {
                // Cards are identified by description, so two stats with the same description
                // count as one item to DiffUtil.
                return oldItem.description == newItem.description
            }

            override fun areContentsTheSame(
                oldItem: StatUiModel,
                newItem: StatUiModel
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
