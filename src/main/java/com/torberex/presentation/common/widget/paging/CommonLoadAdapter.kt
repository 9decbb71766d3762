/*
 * Shows a footer under a paged list that follows the paging load state: a progress view while
 * loading, and an error message with a retry button on error. Each holder's views are inflated
 * once in onCreateViewHolder, and every bind updates them. Taps call the retry lambda passed in by
 * the caller.
 */
package com.torberex.presentation.common.widget.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.torberex.presentation.common.databinding.HolderCommomFooterBinding
import com.torberex.presentation.common.langset.LangSet

class CommonLoadAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<CommonLoadViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): CommonLoadViewHolder {
        return CommonLoadViewHolder(
            HolderCommomFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CommonLoadViewHolder, loadState: LoadState) =
        with(holder.binding) {
            fpLoad.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE

            // The two localized lines are joined with a newline and set on every bind, even while
            // the text stays hidden.
            var content = LangSet["flt_network_error_link_msg"]
            content += "\n"
            content += LangSet["flt_network_error_setting_msg"]
            tvLoadError.text = content
            tvLoadError.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE

            tvLoadErrorRefresh.text = LangSet["flt_network_error_link_btn"]
            tvLoadErrorRefresh.visibility =
                if (loadState is LoadState.Error) View.VISIBLE else View.GONE
            // The listener is set again on each bind, but the button is visible only on error.
            tvLoadErrorRefresh.setOnClickListener {
                retry()
            }

            // Ends the expression body with Unit, so it matches the Unit return type of
            // onBindViewHolder.
            Unit
        }
}
