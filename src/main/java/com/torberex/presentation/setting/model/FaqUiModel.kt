/*
 * Turns one FAQ category and its entries into a flat list: a header, then the entries ordered by
 * priority. Each item has a mutable visibleAnswer flag that chooses its arrow icon.
 */
package com.torberex.presentation.setting.model

import com.torberex.design.resource.R
import com.torberex.domain.model.faq.CategoryEntity
import com.torberex.domain.model.faq.FaqEntity

sealed class FaqUiModel(open val id: Long) {

    data class Header(
        override val id: Long,
        val title: String,
    ) : FaqUiModel(id = id)

    data class Item(
        override val id: Long,
        val question: String,
        val answer: String,
        var visibleAnswer: Boolean = false
    ) : FaqUiModel(id = id) {
        /**
         * The icon is computed on each read, so it follows changes to visibleAnswer.
         */
        val arrowRes: Int
            get() = when (visibleAnswer) {
                true -> R.drawable.ic_arrow_up_gray
                else -> R.drawable.ic_arrow_down_gray
            }
    }
}

fun Pair<CategoryEntity, List<FaqEntity>>.toUiModel(): List<FaqUiModel> {
    val faqList = mutableListOf<FaqUiModel>(
        FaqUiModel.Header(
            id = first.id,
            title = first.name
        )
    )
    // sortedBy sorts in ascending order and is stable, so entries with the same priority keep
    // their input order.
    faqList.addAll(second.sortedBy { it.priority }
        .map {
            // visibleAnswer is left at its default, so every answer starts collapsed.
            FaqUiModel.Item(
                id = it.id,
                question = it.question,
                answer = it.answer
            )
        }
    )
    return faqList
}
