/*
 * Defines the one navigation action from the memo-option screen to the related-field screen. Its
 * Bundle carries selectedId under "selected_id". The private constructor means callers obtain the
 * action only through the companion factory.
 */
package com.torberex.presentation.request.memo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.request.R

class RequestMemoOptionFragmentDirections private constructor() {
    companion object {
        fun actionRequestMemoOptionToRequestRelatedField(selectedId: Int): NavDirections =
                ActionRequestMemoOptionToRequestRelatedField(selectedId)
    }

    private data class ActionRequestMemoOptionToRequestRelatedField(
        val selectedId: Int
    ) : NavDirections {
        /**
         * The action id refers to the navigation-graph entry that the NavController resolves.
         */
        override val actionId: Int =
                R.ViewId.action_requestMemoOption_to_requestRelatedField

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes to a returned
                // Bundle do not persist.
                val result = Bundle()
                result.putInt("selected_id", this.selectedId)
                return result
            }
    }
}
