/*
 * Shows banners in a strip that loops. Each holder's click listener is set once at creation and
 * reads its position only when clicked. bindItem fills in colors, texts and the image, and hides
 * any part whose text or URL is blank. With more than one banner the reported count is inflated,
 * so every position must go through getItem to map back into the real list.
 */
package com.torberex.presentation.arcade.dashboard

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.arcade.databinding.HolderArcadeBannerBinding
import model.ArcadeBanner

class ArcadeBannerAdapter(
    private val onItemClickListener: (item: ArcadeBanner) -> Unit
) : ViewBindingListAdapter<HolderArcadeBannerBinding, ArcadeBanner>(
    diffCallback,
    HolderArcadeBannerBinding::inflate
) {

    override val onCreateViewHolder: HolderArcadeBannerBinding.(() -> Int) -> Unit = { getPosition ->

        container.setOnClickListener {
            // A holder that is detached or not yet laid out reports NO_POSITION, and getItem would
            // fail on it, so such clicks are ignored.
            getPosition().takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                onItemClickListener(getItem(position))
            }
        }
    }

    override val bindItem: HolderArcadeBannerBinding.(ArcadeBanner, Int) -> Unit = { item, _ ->

        container.setBackgroundColor(item.backgroundColor)

        with(title) {
            text = item.title
            setTextColor(item.titleColor)
            visibility = if (item.title.isNotBlank()) View.VISIBLE else View.GONE
        }

        with(subtitle) {
            text = item.subtitle
            setTextColor(item.subtitleColor)
            visibility = if (item.subtitle.isNotBlank()) View.VISIBLE else View.GONE
        }

        val imageLoader = Coil.imageLoader(image.context)
        val request = ImageRequest.Builder(image.context)
            .data(item.imageUrl)
            .target(image)
            .build()
        imageLoader.enqueue(request)

        image.visibility = if (item.imageUrl.isBlank()) View.GONE else View.VISIBLE
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ArcadeBanner>() {
            override fun areContentsTheSame(oldItem: ArcadeBanner, newItem: ArcadeBanner) =
                oldItem == newItem

            // Identity rests on the title alone, so two banners with the same title are treated as
            // one item.
            override fun areItemsTheSame(oldItem: ArcadeBanner, newItem: ArcadeBanner) =
                oldItem.title == newItem.title
        }
    }

    // Reports an endless count so the banner can scroll in a loop
    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        return if (itemCount > 1) Int.MAX_VALUE else itemCount
    }

    /**
     * Maps the virtual position back into the list. For example, position 7 with 3 banners gives
     * index 1.
     */
    override fun getItem(position: Int): ArcadeBanner = currentList[position % super.getItemCount()]
}
