/*
 * Builds the navigation actions that leave the store item detail screen, going to purchase,
 * identity verification, inquiry and cut translation. Each public factory in the companion returns
 * a NavDirections that pairs a resource action id with an argument Bundle. The private data
 * classes build that Bundle in their arguments getter, so a fresh one is made on every read.
 */
package com.torberex.presentation.store.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.store.R
import com.torberex.presentation.store.model.StoreItemCut
import com.torberex.presentation.store.purchase.model.PurchaseBundle
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class StoreItemDetailFragmentDirections private constructor() {
  private data class ActionStoreDetailsToStorePurchase(
    public val item: PurchaseBundle
  ) : NavDirections {
    public override val actionId: Int = R.id.action_store_details_to_store_purchase

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses the storage at runtime, trying Parcelable first and then Serializable. A type
        // that implements neither makes reading arguments throw UnsupportedOperationException;
        // constructing the action does not throw.
        if (Parcelable::class.java.isAssignableFrom(PurchaseBundle::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseBundle::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(PurchaseBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionStoreDetailsToInquiry(
    public val productId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_store_details_to_inquiry

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Writes under "product_id", the same key StoreItemDetailFragmentArgs uses.
        result.putInt("product_id", this.productId)
        return result
      }
  }

  private data class ActionStoreDetailsToCutTranslation(
    public val cut: StoreItemCut
  ) : NavDirections {
    public override val actionId: Int = R.id.action_store_details_to_cut_translation

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Makes the same Parcelable-then-Serializable choice as the purchase action, keyed "cut".
        if (Parcelable::class.java.isAssignableFrom(StoreItemCut::class.java)) {
          result.putParcelable("cut", this.cut as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreItemCut::class.java)) {
          result.putSerializable("cut", this.cut as Serializable)
        } else {
          throw UnsupportedOperationException(StoreItemCut::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionStoreDetailsToStorePurchase(item: PurchaseBundle): NavDirections =
        ActionStoreDetailsToStorePurchase(item)

    /**
     * This action carries no arguments, so ActionOnlyNavDirections, whose bundle is empty, is
     * enough.
     */
    public fun actionStoreDetailsToIdentityVerification(): NavDirections =
        ActionOnlyNavDirections(R.id.action_store_details_to_identity_verification)

    public fun actionStoreDetailsToInquiry(productId: Int): NavDirections =
        ActionStoreDetailsToInquiry(productId)

    public fun actionStoreDetailsToCutTranslation(cut: StoreItemCut): NavDirections =
        ActionStoreDetailsToCutTranslation(cut)
  }
}
