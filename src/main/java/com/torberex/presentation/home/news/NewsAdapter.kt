/*
 * Shows news popup items in a list, loading each row's image from its URL with Coil and filling in
 * its title and description. Tapping a row passes that row's item to the constructor's click
 * callback. Click listeners are set once per created holder, while binding runs each time an item
 * is shown.
 */
package com.torberex.presentation.home.news

import androidx.recyclerview.widget.DiffUtil
import coil.Coil
import coil.request.ImageRequest
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.home.databinding.HolderNewsBinding
import com.torberex.presentation.home.model.PopupItemUiModel

class NewsAdapter(
    private val onItemClickListener: (PopupItemUiModel) -> Unit,
) : ViewBindingListAdapter<HolderNewsBinding, PopupItemUiModel>(
    diffCallback = diffCallback,
    inflater = HolderNewsBinding::inflate
) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PopupItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: PopupItemUiModel,
                newItem: PopupItemUiModel,
            ): Boolean {
                // Rows with matching ids are treated as the same entry, so a change to other
                // fields updates the row in place.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PopupItemUiModel,
                newItem: PopupItemUiModel,
            ): Boolean {
                // Uses PopupItemUiModel equality to decide whether the row must be rebound.
                return oldItem == newItem
            }
        }
    }

    override val onCreateViewHolder: (HolderNewsBinding, () -> Int) -> Unit =
        { binding, position ->
            binding.container.setOnClickListener {
                // The position is read at click time, so a recycled holder reports the item it
                // shows now.
                val pos = position.invoke()
                // A position of -1 is skipped, so no callback fires.
                if (pos != -1) {
                    this@NewsAdapter.getItem(pos)?.let { item -> onItemClickListener.invoke(item) }
                }
            }
        }

    /**
     * The old drawable is cleared first so a recycled row does not show the previous item's image
     * while the new one loads.
     */
    override val bindItem: (HolderNewsBinding, PopupItemUiModel, Int) -> Unit =
        { binding, item, _ ->
            binding.ivContent.setImageDrawable(null)
            item.imageUrl.let { imageUrl ->
                binding.ivContent.let {
                    val imageLoader = Coil.imageLoader(binding.ivContent.context)
                    val request = ImageRequest.Builder(binding.ivContent.context)
                        .data(imageUrl)
                        .target(it)
                        .build()
                    // The request is queued and targets this row's image view.
                    imageLoader.enqueue(request)
                }
            }
            binding.tvContentTitle.text = item.title
            binding.tvContentDescription.text = item.description
        }
}
