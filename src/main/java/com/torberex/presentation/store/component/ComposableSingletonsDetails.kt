/*
 * Stores one top-level composable lambda that renders Details from the shared mockStoreItemDetails
 * sample data.
 */
package com.torberex.presentation.store.component

import androidx.compose.runtime.Composable
import com.torberex.presentation.store.model.mockStoreItemDetails

@Suppress("ktlint:standard:property-naming")
internal val detailsLambda1: @Composable () -> Unit = { Details(details = mockStoreItemDetails) }
