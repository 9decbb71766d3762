/*
 * Shows a request's attachment files as rows with the full file name, size, a download label and a
 * type icon. Tapping the label looks up the holder's current item and passes it to the download
 * callback. The diff matches rows by id and redraws them when the entities differ.
 */
package com.torberex.presentation.pro.requestsummary

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.pro.AttachmentFileEntity
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.pro.getIconDrawableResource
import com.torberex.presentation.pro.databinding.HolderProRequestFileBinding

class AttachmentAdapter(private val onDownloadClickListener: (AttachmentFileEntity) -> Unit) :
    ViewBindingListAdapter<HolderProRequestFileBinding, AttachmentFileEntity>(
        diffCallback, HolderProRequestFileBinding::inflate
    ) {

    override val onCreateViewHolder: HolderProRequestFileBinding.(() -> Int) -> Unit = { getItemPosition ->
        tvDownload.setOnClickListener {
            // The item is looked up at click time, and a null result skips the callback.
            val item = item(getItemPosition)

            item?.let { onDownloadClickListener.invoke(item) }
        }
    }

    /**
     * A file named report with extension pdf shows as report.pdf.
     */
    override val bindItem: HolderProRequestFileBinding.(item: AttachmentFileEntity, position: Int) -> Unit =
        { item, _ ->
            tvTitle.text = item.name + "." + item.extension
            tvContentDescription.text = item.fileSize
            tvDownload.text = LangSet["tap_to_down"]
            ivFileIcon.setImageResource(item.getIconDrawableResource())
        }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AttachmentFileEntity>() {
            override fun areItemsTheSame(
                oldItem: AttachmentFileEntity,
                newItem: AttachmentFileEntity
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: AttachmentFileEntity,
                newItem: AttachmentFileEntity
            ) = oldItem == newItem
        }
    }
}
