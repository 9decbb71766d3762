/*
 * Shows the qualification editor as a RecyclerView list of header, spacer, certificate,
 * stay-abroad and education rows. getItemViewType maps each item's subtype to a layout resource
 * id, and onCreateViewHolder maps that id back to a binding and view holder, so both methods must
 * list the same five layouts. The add and delete callbacks reach only the three editable row
 * holders. List updates are diffed with diffCallback, which matches rows by id and then compares
 * them with equals.
 */
package com.torberex.presentation.profile.edit.qualification

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.SimpleListAdapter
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.profile.R
import com.torberex.presentation.profile.databinding.HolderAdapterSpace16dpBinding
import com.torberex.presentation.profile.databinding.HolderEditAbroadBinding
import com.torberex.presentation.profile.databinding.HolderEditCertificateBinding
import com.torberex.presentation.profile.databinding.HolderEditEducationBinding
import com.torberex.presentation.profile.databinding.HolderItemHeaderBinding
import com.torberex.presentation.profile.edit.qualification.viewholder.AbroadViewHolder
import com.torberex.presentation.profile.edit.qualification.viewholder.CertificationViewHolder
import com.torberex.presentation.profile.edit.qualification.viewholder.EducationViewHolder
import com.torberex.presentation.profile.edit.qualification.viewholder.ItemHeaderViewHolder
import com.torberex.presentation.profile.edit.qualification.viewholder.SpacerViewHolder
import com.torberex.presentation.profile.model.QualificationContentsUiModel
import android.view.ViewGroup

/**
 * Both callbacks take the base model type, and because function types are contravariant in their
 * parameter, they can be passed to holders that expect a callback for one subtype.
 */
class QualificationAdapter(
    private val onItemAddClickListener: (item: QualificationContentsUiModel) -> Unit,
    private val onItemDeleteClickListener: (item: QualificationContentsUiModel) -> Unit
) :
    SimpleListAdapter<QualificationContentsUiModel>(diffCallback) {

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<QualificationContentsUiModel>() {
                // Rows with the same id count as the same entry, so a changed entry keeps its row
                // and is only rebound.
                override fun areItemsTheSame(
                    oldItem: QualificationContentsUiModel,
                    newItem: QualificationContentsUiModel
                ) = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: QualificationContentsUiModel,
                    newItem: QualificationContentsUiModel
                ) = oldItem == newItem
            }
    }

    /**
     * Each holder is typed to one subtype, so the result is cast to the base type. The cast holds
     * because getItemViewType gives each layout only to the subtype whose holder is built here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleListViewHolder<QualificationContentsUiModel> {
        // Any view type that getItemViewType did not produce ends in an IllegalStateException from
        // error.
        return when (viewType) {
            R.layout.holder_item_header -> {
                val binding =
                    HolderItemHeaderBinding.inflate(parent.inflater, parent, false)
                ItemHeaderViewHolder(binding)
            }
            R.layout.holder_adapter_space_16dp -> {
                val binding =
                    HolderAdapterSpace16dpBinding.inflate(parent.inflater, parent, false)
                SpacerViewHolder(binding)
            }
            R.layout.holder_edit_certificate -> {
                val binding =
                    HolderEditCertificateBinding.inflate(parent.inflater, parent, false)
                CertificationViewHolder(binding, onItemAddClickListener, onItemDeleteClickListener)
            }
            R.layout.holder_edit_abroad -> {
                val binding =
                    HolderEditAbroadBinding.inflate(parent.inflater, parent, false)
                AbroadViewHolder(binding, onItemAddClickListener, onItemDeleteClickListener)
            }
            R.layout.holder_edit_education -> {
                val binding =
                    HolderEditEducationBinding.inflate(parent.inflater, parent, false)
                EducationViewHolder(binding, onItemAddClickListener, onItemDeleteClickListener)
            }
            else -> error("Invalid ViewType..")
        } as SimpleListViewHolder<QualificationContentsUiModel>
    }

    /**
     * The layout resource id serves as the view type, so row kinds get distinct types without
     * extra constants. The when has no else branch, so a new subtype will not compile here until
     * it gets a layout, and it also needs a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is QualificationContentsUiModel.Header -> R.layout.holder_item_header
            is QualificationContentsUiModel.Spacer -> R.layout.holder_adapter_space_16dp
            is QualificationContentsUiModel.CertificateItem -> R.layout.holder_edit_certificate
            is QualificationContentsUiModel.AbroadItem -> R.layout.holder_edit_abroad
            is QualificationContentsUiModel.EducationItem -> R.layout.holder_edit_education
        }
    }
}
