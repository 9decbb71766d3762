/*
 * Copies a ProofreadDetailHeaderState into the proofread header views, setting texts, the point
 * badge background and the visibility of the optional rows. JvmName fixes the Java-facing class
 * name of these top-level functions.
 */
@file:JvmName("ProofreadDetailHeaderStateKt")

package com.torberex.presentation.lite

import android.view.View
import androidx.core.view.isVisible
import com.torberex.presentation.lite.databinding.LayoutProofreadHeaderBinding

fun LayoutProofreadHeaderBinding.renderHeader(header: ProofreadDetailHeaderState) {
    tvStatus.text = header.status
    tvLanguage.text = header.languageInfo
    tvCreatedDate.text = header.createTime
    tvRequestPoint.apply {
        text = header.pointTag.pointText
        setBackgroundResource(header.pointTag.background)
    }
    ivSecret.isVisible = header.visibleSecret
    tvTagField.isVisible = header.visibleRelatedTag
    tvTagField.text = header.fieldName
    tvContent.text = header.content
    layoutMemoContainer.layoutMemo.isVisible = header.visibleMemo
    layoutMemoContainer.tvMemo.text = header.memo

    tvReportHistory.isVisible = header.visibleReportHistory
    tvReportCount.apply {
        text = header.reportCount
        // Forces left-to-right so the count is not reordered in right-to-left layouts.
        textDirection = View.TEXT_DIRECTION_LTR
    }
    tvBlind.apply {
        text = header.blindMessage
        isVisible = header.visibleBlind
        // A tap hides the notice only until the next renderHeader call sets isVisible again.
        setOnClickListener { isVisible = false }
    }
}
