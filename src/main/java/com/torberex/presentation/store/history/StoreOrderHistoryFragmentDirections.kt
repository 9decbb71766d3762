/*
 * Builds the navigation from the order history screen to the order detail screen. The class
 * constructor and the data class are private, so the companion factory is the only way in. The
 * object it returns carries the action id and the order id.
 */
package com.torberex.presentation.store.history

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.store.R

class StoreOrderHistoryFragmentDirections private constructor() {
  private data class ActionStoreOrderHistoryToStoreOrderDetail(
    val orderId: Long,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_store_order_history_to_store_order_detail

    /**
     * Each read builds a new Bundle that holds the order id under the order_id key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("order_id", this.orderId)
        return result
      }
  }

  public companion object {
    public fun actionStoreOrderHistoryToStoreOrderDetail(orderId: Long): NavDirections =
        ActionStoreOrderHistoryToStoreOrderDetail(orderId)
  }
}
