/*
 * Shows one row of a professional's statistics per language pair. Each row's labels come from
 * LangSet lookups, and its texts and progress-bar values are copied from a ProStatisticsUiModel
 * that arrives already formatted. The adapter passes the generated binding's inflate function and
 * a diff callback up to ViewBindingListAdapter. That base class then runs bindItem with the row's
 * binding as the receiver.
 */
package com.torberex.presentation.mypage.adapter.activity.pro

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.databinding.HolderProStatisticsBinding
import com.torberex.presentation.mypage.model.ProStatisticsUiModel

class ProStatisticsAdapter : ViewBindingListAdapter<HolderProStatisticsBinding, ProStatisticsUiModel>(
    diffCallback = diffUtil,
    inflater = HolderProStatisticsBinding::inflate
) {
    /**
     * The position argument is ignored: every value comes from the item, so a row looks the same
     * wherever it sits in the list.
     */
    override val bindItem: HolderProStatisticsBinding.(ProStatisticsUiModel, Int) -> Unit = { item, _ ->
        tvLanguageFrom.text = item.fromLanguageOrigin
        tvLanguageTo.text = item.toLanguageOrigin
        ivArrow.visibility = if (item.toLanguageOrigin.isEmpty()) View.GONE else View.VISIBLE

        tvParticipateTitle.text = LangSet["stats_pro_done"]
        tvParticipateCount.text = item.participateCount
        tvParticipateAverageTitle.text = LangSet["grade"]
        tvParticipateAverage.text = item.participateAverage

        tvAccuracyTitle.text = LangSet["dt_accuracy"]
        pbAccuracy.progress = item.accuracyProgress
        tvAccuracy.text = item.accuracy

        tvPriceTitle.text = LangSet["pricing"]
        pbPrice.progress = item.priceProgress
        tvPrice.text = item.price

        tvDeadlineTitle.text = LangSet["deadline"]
        pbDeadline.progress = item.deadlineProgress
        tvDeadline.text = item.deadline

        tvCommunicationTitle.text = LangSet["dt_communication"]
        pbCommunication.progress = item.communicationProgress
        tvCommunication.text = item.communication
    }

    companion object {
        /**
         * Rows are matched by id, and a matched row is redrawn only when equals reports that some
         * field changed.
         */
        val diffUtil = object : DiffUtil.ItemCallback<ProStatisticsUiModel>() {
            override fun areItemsTheSame(
                oldItem: ProStatisticsUiModel,
                newItem: ProStatisticsUiModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ProStatisticsUiModel,
                newItem: ProStatisticsUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
