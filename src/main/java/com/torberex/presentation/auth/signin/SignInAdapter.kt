/*
 * Shows each sign-in option as a clickable icon and passes taps to the callback given at
 * construction. Binding only sets the icon image. The click listener is set once per view holder
 * and looks up the tapped item when clicked.
 */
package com.torberex.presentation.auth.signin

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.databinding.HolderSignInBinding

class SignInAdapter(
    private val onItemClickListener: (SignType) -> Unit
) : ViewBindingListAdapter<HolderSignInBinding, SignType>(
    diffCallback,
    HolderSignInBinding::inflate
) {

    override val bindItem: (HolderSignInBinding, SignType, Int) -> Unit =
        { binding, item, _ ->
            binding.ivIcon.setImageResource(item.icon)
        }

    override val onCreateViewHolder: (HolderSignInBinding, () -> Int) -> Unit =
        { binding, getItemPosition ->
            binding.ivIcon.setOnClickListener {
                // A tap that resolves to no item is dropped.
                getItemPosition.item()?.let {
                    onItemClickListener(it)
                }
            }
        }

    companion object {
        val diffCallback: DiffUtil.ItemCallback<SignType> = object : DiffUtil.ItemCallback<SignType>() {
            override fun areItemsTheSame(
                oldItem: SignType,
                newItem: SignType
            ): Boolean {
                // Items with the same icon are matched as the same entry.
                return oldItem.icon == newItem.icon
            }

            override fun areContentsTheSame(
                oldItem: SignType,
                newItem: SignType
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
