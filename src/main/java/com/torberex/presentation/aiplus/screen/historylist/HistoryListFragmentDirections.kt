/*
 * Builds the navigation action that opens the history detail screen from the history list,
 * carrying one history item as an argument. Callers use only the companion factory, which wraps
 * the item in the private action class. The navigation library then reads actionId and arguments,
 * and the item is packed into a fresh bundle under the "history_item" key each time arguments is
 * read.
 */
package com.torberex.presentation.aiplus.screen.historylist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.aiplus.R
import com.torberex.presentation.aiplus.model.AiPlusHistory
import java.io.Serializable

class HistoryListFragmentDirections private constructor() {
    private data class ActionHistoryListFragmentToHistoryDetail(
        val historyItem: AiPlusHistory
    ) : NavDirections {
        override val actionId: Int = R.id.action_historyListFragment_to_historyDetail

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AiPlusHistory::class.java)) {
                result.putParcelable("history_item", this.historyItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AiPlusHistory::class.java)) {
                result.putSerializable("history_item", this.historyItem as Serializable)
            } else {
                // The exception is thrown when arguments is read, not when the action is created.
                throw UnsupportedOperationException(AiPlusHistory::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionHistoryListFragmentToHistoryDetail(historyItem: AiPlusHistory): NavDirections =
                ActionHistoryListFragmentToHistoryDetail(historyItem)
    }
}
