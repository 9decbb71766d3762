/*
 * Builds a compound view that inflates its own layout, puts three different drawables picked at
 * random from a fixed pool into its thumbnail images, and sets its title from LangSet.
 */
package com.torberex.presentation.proofread.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.proofread.databinding.LayoutProofreadRequestButtonBinding

class ProofreadRequestButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Pool of 18 distinct drawables, and a new shuffled copy of it is made for each instance.
     */
    private val thumbnail = listOf(
        R.drawable.thumb_1,
        R.drawable.thumb_2,
        R.drawable.thumb_3,
        R.drawable.thumb_4,
        R.drawable.thumb_5,
        R.drawable.thumb_6,
        R.drawable.thumb_7,
        R.drawable.thumb_8,
        R.drawable.thumb_9,
        R.drawable.thumb_10,
        R.drawable.thumb_11,
        R.drawable.thumb_12,
        R.drawable.thumb_13,
        R.drawable.thumb_14,
        R.drawable.thumb_15,
        R.drawable.thumb_16,
        R.drawable.thumb_17,
        R.drawable.thumb_18,
    )

    init {
        LayoutProofreadRequestButtonBinding.inflate(context.inflater, this, true).run {
            // zip stops at the shorter list, so only the first three shuffled drawables are used,
            // and they never repeat because the pool has no duplicates.
            listOf(ivThumb1, ivThumb2, ivThumb3)
                .zip(thumbnail.shuffled())
                .forEach { (iv, img) ->
                    iv.setImageResource(img)
                }

            tvTitle.setText(LangSet["prf_req_app"])
        }
    }

}
