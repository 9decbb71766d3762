/*
 * Lists the inquiry screen's user intents: refresh, product selection and sending text. Each value
 * class wraps exactly one payload.
 */
package com.torberex.presentation.store.inquiry

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.store.model.SimpleStoreItem

sealed interface StoreInquiryIntent : ViewIntent {
    data object OnRefresh : StoreInquiryIntent {

    }

    @JvmInline
    value class ProductSelected(val value: SimpleStoreItem) : StoreInquiryIntent {

    }

    @JvmInline
    value class Send(val value: String) : StoreInquiryIntent {

    }
}
