/*
 * A state reducer that stores the identified user name and phone number in customer info. It
 * copies the captured loaded snapshot, so the state argument is not read and all other fields keep
 * their snapshot values.
 */
package com.torberex.presentation.store.purchase

internal class UpdateIdentifiedInfoState(
    private val loaded: StorePurchaseState.Loaded,
    private val name: String,
    private val phone: String
) : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        return loaded.copy(
            customerInfo = loaded.customerInfo.copy(
                identifiedUserName = name,
                identifiedPhoneNumber = phone
            )
        )
    }
}
