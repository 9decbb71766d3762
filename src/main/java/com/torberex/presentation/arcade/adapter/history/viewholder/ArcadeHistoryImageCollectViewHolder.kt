/*
 * Shows a collected-image entry in the arcade history list. The title and content layouts render
 * the item, and the preview loads from the item's image URL. A deny-reason text appears only under
 * set conditions, and tapping the image opens the image viewer through the history screen's
 * navigation action.
 */
package com.torberex.presentation.arcade.adapter.history.viewholder

import androidx.core.view.isVisible
import androidx.navigation.findNavController
import coil.load
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryImageCollectBinding
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryFragmentDirections
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryUiModel
import com.torberex.presentation.arcade.util.ext.render
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.BoxingImage
import com.torberex.presentation.common.model.Coordinate

class ArcadeHistoryImageCollectViewHolder(private val binding: HolderArcadeHistoryImageCollectBinding) :
    SimpleListViewHolder<ArcadeHistoryUiModel.ImageCollect>(binding) {
    override fun bindItem(item: ArcadeHistoryUiModel.ImageCollect) = with(binding) {
        layoutArcadeHistoryTitle.render(item)
        layoutArcadeHistoryContent.render(item)

        layoutArcadeContentImage.ivPreview.load(item.imgUrl)
        // A null deny reason gives empty text; otherwise the reason is looked up through LangSet
        // and the result is parsed as HTML.
        tvTranslate.text = item.denyReason?.let { LangSet.get(it) }?.fromHtml() ?: ""
        // Shown only when a reason exists and the entry is no longer Pending, so a reason that is
        // already set stays hidden while the entry is pending.
        tvTranslate.isVisible = !item.denyReason.isNullOrEmpty() && item.status != ArcadeStatus.Pending
        layoutArcadeContentImage.btnImage.setOnClickListener {
            itemView.findNavController().navigate(
                ArcadeHistoryFragmentDirections.actionArcadeHistoryToArcadeImageViewer(
                    BoxingImage(
                        item.imgUrl,
                        Coordinate()
                    )
                ), moveInOutOption
            )
        }
    }
}
