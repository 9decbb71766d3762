/*
 * Collects user identified-info results for the purchase screen. Success writes name and phone
 * into the loaded state and then emits an effect carrying the same two values. Error shows a
 * toast, and Loading is ignored. The state update is built from the loaded snapshot given at
 * construction, not from the state current when the result arrives.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.user.UserIdentifiedInfoEntity
import com.torberex.domain.util.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class IdentifiedInfoCollector(
    private val viewModel: StorePurchaseViewModel,
    private val loaded: StorePurchaseState.Loaded,
) : FlowCollector<ApiResult<UserIdentifiedInfoEntity>> {

    override suspend fun emit(value: ApiResult<UserIdentifiedInfoEntity>) {
        when (value) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // Destructuring takes the entity's component1 and component2, so their order in
                // the entity decides which value becomes name and which becomes phone.
                val (name, phone) = value.data

                viewModel.setState(
                    UpdateIdentifiedInfoState(
                        loaded = loaded,
                        name = name,
                        phone = phone
                    )
                )
                viewModel.setEffect(
                    UpdateIdentifiedInfoEffect(
                        name = name,
                        phone = phone
                    )
                )
            }
            is ApiResult.Error -> {
                // The message is passed as a lambda object, so the text is only built when it is
                // invoked.
                viewModel.setToastEffect(
                    IdentifiedInfoErrorMessage(value)
                )
            }
        }
    }
}
