/*
 * Turns one user-info result into a single effect on the detail view model. Loading does nothing,
 * success picks an alert or a navigation from the loaded item and the user, and an error shows a
 * toast.
 */
package com.torberex.presentation.store.detail

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseVerificationCollector(
    private val loaded: StoreItemDetailState.Loaded,
    private val viewModel: StoreItemDetailViewModel,
) : FlowCollector<ApiResult<UserEntity>> {
    override suspend fun emit(value: ApiResult<UserEntity>) {
        when (value) {
            ApiResult.Loading -> Unit

            is ApiResult.Success<*> -> {
                // A success whose data is not a MeEntity returns here and sets no effect.
                val user = value.data as? UserEntity.MeEntity ?: return

                viewModel.setEffect {
                    when {
                        // Checks run top to bottom and the first match wins. For example, 300
                        // available points against a maxPayPoint of 500 gives
                        // NotEnoughPointsAlert, even for an event item or a user who needs
                        // verification.
                        loaded.userAvailableStorePoint < loaded.detail.maxPayPoint -> {
                            StoreItemDetailEffect.NotEnoughPointsAlert
                        }

                        // An event item with maxPerOrder of zero or less counts as already joined.
                        loaded.detail.itemType == StoreItemType.Event && loaded.detail.maxPerOrder <= 0 -> {
                            StoreItemDetailEffect.AlreadyParticipatedEventAlert
                        }

                        user.needsIdentifyVerification -> {
                            StoreItemDetailEffect.NavigateToIdentityVerification
                        }

                        else -> StoreItemDetailEffect.NavigateToStorePurchase(loaded.detail.asPurchaseBundle())
                    }
                }
            }

            is ApiResult.Error -> {
                viewModel.setToastEffect {
                    // When the exception gives no message, the localized disconnect_interval text
                    // is shown.
                    value.exception.asBaseExceptionOrNull()?.message
                        ?: LangSet["disconnect_interval"]
                }
            }
        }
    }
}
