/*
 * Enumerates the user actions the detail screen sends in: a refresh, the purchase button and the
 * sharing-donation click.
 */
package com.torberex.presentation.store.detail

import com.torberex.core.mvi.ViewIntent

interface StoreItemDetailIntent : ViewIntent {
    data object OnRefresh : StoreItemDetailIntent
    data object PurchaseButtonClicked : StoreItemDetailIntent
    data object SharingDonationClicked : StoreItemDetailIntent
}
