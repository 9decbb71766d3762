/*
 * Supplies dropdown rows for a fixed list of language names, where each row shows one name and
 * every row takes the same text direction from the isRtl flag.
 */
package com.torberex.presentation.auth.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.torberex.presentation.auth.R
import com.torberex.presentation.auth.databinding.HolderDropdownItemBinding

class NativeLanguageAdapter(
    private val context: Context,
    private val languages: List<String>,
    private val isRtl: Boolean,
) : ArrayAdapter<String>(context, R.layout.holder_dropdown_item, languages) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // recycled. attachToParent is false because the list's own view adds the returned row.
        val viewBinding = HolderDropdownItemBinding.inflate(LayoutInflater.from(context), parent, false)

        viewBinding.tvLanguage.apply {
            text = languages[position]
            textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        }

        return viewBinding.root
    }
}
