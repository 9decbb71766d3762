/*
 * Shows machine-translation results in a RecyclerView list and sends row taps back to the caller
 * through three callbacks. Click listeners are set once per view holder. They look up the current
 * item through a position supplier when the tap happens. bindItem runs each time a row is bound
 * and sets the badge colour, labels, button state and content. Supported and NotSupported results
 * each show their own view group.
 */
package com.torberex.presentation.lite

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.databinding.HolderMachineTranslateBinding
import java.util.Locale

class MachineTranslateResultAdapter(
    private val actionRecommendClicked: (MachineTranslateResultUiModel) -> Unit = {},
    private val actionUseTranslateClicked: (MachineTranslateResultUiModel) -> Unit = {},
    private val actionCopyTranslationClicked: (MachineTranslateResultUiModel) -> Unit = {}
) : ViewBindingListAdapter<HolderMachineTranslateBinding, MachineTranslateResultUiModel>(diffCallback, HolderMachineTranslateBinding::inflate) {


    companion object {
        /**
         * Rows are matched by id, so a changed result with the same id is updated in place.
         * Contents are compared with equals, so any field change rebinds the row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<MachineTranslateResultUiModel>() {
            override fun areItemsTheSame(
                oldItem: MachineTranslateResultUiModel,
                newItem: MachineTranslateResultUiModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: MachineTranslateResultUiModel,
                newItem: MachineTranslateResultUiModel
            ): Boolean = oldItem == newItem
        }
    }

    override val onCreateViewHolder: (HolderMachineTranslateBinding, getItemPosition: () -> Int) -> Unit =
        { binding, getItemPosition ->
            binding.tvRecommend.setOnClickListener {
                // item(getItemPosition) may give null, for example when the row is no longer in
                // the list; the tap is then ignored.
                item(getItemPosition)?.let(actionRecommendClicked)
            }
            binding.btnFunction.setOnClickListener {
                item(getItemPosition)?.let {
                    // This branch must agree with the label set in bindItem: request-type rows
                    // read "copy" and copy the text, and other rows read "ai_use_this" and apply
                    // the result.
                    if (it.isRequestType) {
                        actionCopyTranslationClicked.invoke(it)
                    } else {
                        actionUseTranslateClicked.invoke(it)
                    }
                }
            }
        }

    override val bindItem: (HolderMachineTranslateBinding, item: MachineTranslateResultUiModel, position: Int) -> Unit =
        { binding, item, position ->
            when (binding.root.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }.also { isDarkMode ->
                with(item) {

                    val isSupported = item is MachineTranslateResultUiModel.Supported

                    binding.groupSupport.isVisible = isSupported
                    binding.groupNotSupport.isVisible = item is MachineTranslateResultUiModel.NotSupported

                    // The drawable is mutated before it is tinted, so the colour change is made on
                    // this view's own copy of the drawable. If the background is not a
                    // GradientDrawable, no colour is set.
                    binding.tvType.background.mutate().apply {
                        if (isDarkMode) {
                            (this as? GradientDrawable)?.setColor(Color.parseColor(mtColorDark))
                        } else {
                            (this as? GradientDrawable)?.setColor(Color.parseColor(mtColorLight))
                        }
                    }
                    binding.tvType.text = name.uppercase(Locale.getDefault())
                    binding.tvTypeName.text = LangSet.get("ai_type").replaceLangSet(name)

                    binding.btnFunction.text =
                        LangSet.get(if (isRequestType) "copy" else "ai_use_this")
                    // Request-type results can always be copied; otherwise the MT must be usable
                    binding.btnFunction.isEnabled = when (item) {
                        is MachineTranslateResultUiModel.NotSupported -> false
                        is MachineTranslateResultUiModel.Supported -> item.canUseMT.takeIf { isRequestType.not() } ?: true
                    }

                    // Only the visible group's views are filled in. Views in the hidden group keep
                    // whatever text they had when the recycled holder was last bound.
                    if (item is MachineTranslateResultUiModel.NotSupported) {
                        binding.tvNotSupported.text =
                            LangSet.get("ai_not_support").replaceLangSet(name)
                    } else if (item is MachineTranslateResultUiModel.Supported) {
                        binding.tvTranslateText.text = item.content
                        binding.tvRecommend.text = likeCount.toString()
                        binding.tvRecommend.isSelected = item.hasLike
                    }


                }
            }
        }
}
