/*
 * Supplies fixed sample data for Compose previews: one list of two inquiries about the same
 * product, letting a preview show both the unanswered and the answered form.
 */
package com.torberex.presentation.store.inquiry.history

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.torberex.domain.model.Timestamp
import com.torberex.presentation.store.model.SimpleStoreItem
import com.torberex.presentation.store.model.StoreInquiryAnswer
import com.torberex.presentation.store.model.StoreInquiryItem

internal class StoreInquiryListStateProvider : PreviewParameterProvider<List<StoreInquiryItem>> {

    /**
     * The two entries are identical except for the answer, which is null in the first and present
     * in the second.
     */
    private val inquiryItem = listOf(
        StoreInquiryItem(
            1,
            SimpleStoreItem(
                1,
                "상품4",
                "tr 상품4"
            ),
            "두번째 문의",
            Timestamp(0L),
            null
        ),
        StoreInquiryItem(
            1,
            SimpleStoreItem(
                1,
                "상품4",
                "tr 상품4"
            ),
            "두번째 문의",
            Timestamp(0L),
            StoreInquiryAnswer(
                "답변입니다.",
                Timestamp(0L)
            )
        )
    )

    /**
     * A single sequence element yields one preview per annotated function, showing both items.
     */
    override val values: Sequence<List<StoreInquiryItem>> = sequenceOf(
        inquiryItem
    )
}
