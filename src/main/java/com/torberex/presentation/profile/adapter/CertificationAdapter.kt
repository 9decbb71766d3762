/*
 * Binds each certificate into a HolderCertificationBinding row showing its name, issuer and grade,
 * and supplies a DiffUtil callback so list submissions produce per-row updates. The base adapter
 * receives the inflater and callback through its constructor. bindItem only writes text and
 * ignores its Int argument.
 */
package com.torberex.presentation.profile.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.user.CertificateEntity
import com.torberex.presentation.common.ext.showTextIfNotEmpty
import com.torberex.presentation.profile.databinding.HolderCertificationBinding

class CertificationAdapter : ViewBindingListAdapter<HolderCertificationBinding, CertificateEntity>(
    diffCallback = diffCallback,
    inflater = HolderCertificationBinding::inflate
) {
    override val bindItem: (
        HolderCertificationBinding,
        CertificateEntity,
        Int
    ) -> Unit = { binding, item, _ ->
        with(binding) {
            tvName.showTextIfNotEmpty(item.name)
            tvIssuer.showTextIfNotEmpty(item.issuer)
            tvGrade.showTextIfNotEmpty(item.grade)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CertificateEntity>() {
            override fun areItemsTheSame(
                oldItem: CertificateEntity,
                newItem: CertificateEntity
            ): Boolean {
                // Identity is the id alone, so an edited certificate that keeps its id is treated
                // as changed in place rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CertificateEntity,
                newItem: CertificateEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
