/*
 * Fills the tag row of a pro archive item from proTagUiModel. The 1to1 label and the request type
 * are always set. The service, YouTube, timecode and related field chips appear according to the
 * model's flags, and chips with fixed wording take their labels from LangSet by key.
 */
package com.torberex.presentation.archive.binding

import androidx.core.view.isVisible
import com.torberex.domain.model.archive.ProFeed
import com.torberex.presentation.archive.databinding.LayoutArchiveProTagBinding
import com.torberex.presentation.archive.mapper.proTagUiModel
import com.torberex.presentation.common.langset.LangSet

fun LayoutArchiveProTagBinding.bind(
    item: ProFeed
) {
    val uiModel = item.proTagUiModel()

    // 1to1 Pro
    tvTagOneOnOne.text = LangSet["1to1_pro"]

    // Type
    tvTagType.text = uiModel.requestType

    // service type
    tvTagService.run {
        text = uiModel.serviceName
        isVisible = uiModel.visibleServiceType
    }

    // Youtube
    run {
        tvTagYoutube.run {
            text = LangSet["yt_tag"]
            isVisible = uiModel.isYoutube
        }

        // Timecode
        tvTagTimeCode.run {
            text = LangSet["yt_tc_tag"]
            isVisible = uiModel.hasTimeCodeOption
        }
    }

    // related field
    tvTagField.run {
        text = uiModel.relatedField
        isVisible = uiModel.visibleRelatedTag
    }
}
