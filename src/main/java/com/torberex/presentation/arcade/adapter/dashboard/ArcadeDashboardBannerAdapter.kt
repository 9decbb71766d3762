/*
 * Binds a list of arcade dashboard banners into card views for a RecyclerView and passes taps to
 * the onClickBanner callback. Diffing treats banners as the same item when their title text
 * matches, and as unchanged when the whole item is equal. Each bind parses color strings from the
 * item, loads the background image and shows or hides the optional tag and subtitle.
 */
package com.torberex.presentation.arcade.adapter.dashboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import coil.load

import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.databinding.HolderArcadeDashboardBannerBinding
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardBanner
import com.torberex.presentation.common.langset.LangSet

internal class ArcadeDashboardBannerAdapter(
    private val onClickBanner: (ArcadeDashboardBanner) -> Unit
) : ListAdapter<ArcadeDashboardBanner, ArcadeDashboardBannerViewHolder>(
    object : DiffUtil.ItemCallback<ArcadeDashboardBanner>() {
        override fun areItemsTheSame(
            oldItem: ArcadeDashboardBanner,
            newItem: ArcadeDashboardBanner
        ): Boolean {
            // Title text is the identity key, so two banners with the same title are matched to
            // each other when the list changes.
            return oldItem.titleInfo.text == newItem.titleInfo.text
        }

        override fun areContentsTheSame(
            oldItem: ArcadeDashboardBanner,
            newItem: ArcadeDashboardBanner
        ): Boolean {
            // Relies on the banner's equals, so a change in any compared field causes a rebind.
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArcadeDashboardBannerViewHolder {
        return ArcadeDashboardBannerViewHolder(
            HolderArcadeDashboardBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ArcadeDashboardBannerViewHolder,
        position: Int
    ) {
        val item = getItem(position) ?: return

        with(holder.binding) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // every color field must hold a form it accepts, such as "#RRGGBB".
            cvBanner.setCardBackgroundColor(Color.parseColor(item.backgroundColor))

            tvBannerTitle.text = item.titleInfo.text
            tvBannerTitle.setTextColor(Color.parseColor(item.titleInfo.color))

            tvBannerPlay.text = LangSet.get("ac_card_banner_participate_btn")

            ivBanner.load(item.backgroundImageUrl) {
                // No placeholder drawable is shown while the image loads.
                placeholder(null)
            }

            // Both branches set visibility because holders are reused. Without GONE, a reused card
            // could still show the previous banner's tag.
            if (item.tagInfo != null) {
                tvBannerTag.visibility = View.VISIBLE
                tvBannerTag.text = item.tagInfo.text
                tvBannerTag.setTextColor(Color.parseColor(item.tagInfo.color))
            } else {
                tvBannerTag.visibility = View.GONE
            }

            if (item.subtitleInfo != null) {
                tvBannerSubtitle.visibility = View.VISIBLE
                tvBannerSubtitle.text = item.subtitleInfo.text
                tvBannerSubtitle.setTextColor(Color.parseColor(item.subtitleInfo.color))
            } else {
                tvBannerSubtitle.visibility = View.GONE
            }

            // The listener is set again on every bind so that it captures this position's item,
            // not the item a reused holder showed before.
            root.setOnClickListener {
                onClickBanner(item)
            }
        }
    }

    // The layout resource id serves as the view type, so every row shares one type.
    override fun getItemViewType(position: Int): Int = R.layout.holder_arcade_dashboard_banner
}
