/*
 * An effect factory that yields UpdateIdentifiedInfo with the identified name and phone it was
 * built with.
 */
package com.torberex.presentation.store.purchase

internal class UpdateIdentifiedInfoEffect(
    private val name: String,
    private val phone: String
) : () -> StorePurchaseEffect {
    override fun invoke(): StorePurchaseEffect {
        return StorePurchaseEffect.UpdateIdentifiedInfo(name, phone)
    }
}
