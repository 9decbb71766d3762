/*
 * Binds an image entry of the arcade history list. The item goes to the title, content, image and
 * bottom layouts, and the bottom layout also receives the objection callback given to the
 * constructor. A tap on the image navigates to the image viewer.
 */
package com.torberex.presentation.arcade.adapter.history.viewholder

import androidx.navigation.findNavController
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryImageBinding
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryFragmentDirections
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryUiModel
import com.torberex.presentation.arcade.util.ext.render
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.model.BoxingImage
import com.torberex.presentation.common.model.toCoordinate

class ArcadeHistoryImageViewHolder(
    private val binding: HolderArcadeHistoryImageBinding,
    private val onClickObjectionListener: (ArcadeHistoryUiModel) -> Unit,
) : SimpleListViewHolder<ArcadeHistoryUiModel.Image>(binding) {
    override fun bindItem(item: ArcadeHistoryUiModel.Image) = with(binding) {
        layoutArcadeHistoryTitle.render(item)
        layoutArcadeHistoryContent.render(item)
        layoutArcadeContentImage.render(item)
        layoutArcadeHistoryBottom.render(item, onClickObjectionListener)
        layoutArcadeContentImage.btnImage.setOnClickListener {
            itemView.findNavController().navigate(
                ArcadeHistoryFragmentDirections.actionArcadeHistoryToArcadeImageViewer(
                    BoxingImage(
                        item.imgUrl,
                        item.content.boxPointEntities.toCoordinate()
                    )
                ), moveInOutOption
            )
        }
        layoutArcadeHistoryBottom.render(item, onClickObjectionListener)
    }
}
