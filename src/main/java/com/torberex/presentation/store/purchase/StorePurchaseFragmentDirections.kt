/*
 * Creates the navigation actions that leave the store purchase screen, each pairing a fixed action
 * id with a Bundle of its arguments. The class cannot be instantiated and its action classes are
 * private, so the companion's factory functions are the only way to obtain these NavDirections.
 */
package com.torberex.presentation.store.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.store.R
import com.torberex.presentation.store.niceId.NiceCheckPurpose
import java.io.Serializable

class StorePurchaseFragmentDirections private constructor() {
    private data class ActionStorePurchaseToNiceCheck(val purpose: NiceCheckPurpose) :
        NavDirections {
        override val actionId: Int = R.id.action_store_purchase_to_nice_check

        /**
         * A new Bundle is built on every read of this property, so changes to one returned Bundle
         * never reach later reads.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                // The check looks at the class rather than the value, so every purpose takes the
                // same branch.
                if (Parcelable::class.java.isAssignableFrom(NiceCheckPurpose::class.java)) {
                    it.putParcelable("purpose", purpose as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NiceCheckPurpose::class.java)) {
                    it.putSerializable("purpose", purpose as Serializable)
                } else {
                    // This throws only when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(NiceCheckPurpose::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class ActionStorePurchaseToDonationThanks(
        val userName: String,
        val productName: String,
        val donatedPoint: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_store_purchase_to_donation_thanks

        override val arguments: Bundle
            get() = Bundle().also {
                // Each value is stored under its own property name as the key.
                it.putString("userName", userName)
                it.putString("productName", productName)
                it.putInt("donatedPoint", donatedPoint)
            }
    }

    companion object {
        fun actionStorePurchaseToNiceCheck(purpose: NiceCheckPurpose): NavDirections =
            ActionStorePurchaseToNiceCheck(purpose)

        fun actionStorePurchaseToDonationThanks(
            userName: String,
            productName: String,
            donatedPoint: Int
        ): NavDirections = ActionStorePurchaseToDonationThanks(
            userName, productName, donatedPoint
        )
    }
}
