/*
 * Builds the navigation action from the translate chat screen to the request summary screen,
 * packing the params into the action's argument Bundle under the key "requestInfo".
 */
package com.torberex.presentation.pro.chat.translation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.pro.R
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams
import java.io.Serializable

class ProTranslateChatFragmentDirections private constructor() {
    companion object {
        fun actionProTranslateChatToRequestSummary(requestInfo: ProRequestSummaryParams): NavDirections =
            ActionProTranslateChatToRequestSummary(requestInfo)
    }

    /**
     * Private, so callers obtain it only through actionProTranslateChatToRequestSummary, which
     * returns it as plain NavDirections.
     */
    private data class ActionProTranslateChatToRequestSummary(
        val requestInfo: ProRequestSummaryParams
    ) : NavDirections {
        override val actionId: Int = R.id.action_proTranslateChat_to_requestSummary

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // as a Parcelable; a type implementing neither makes every read of arguments
                // throw.
                if (Parcelable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
                    result.putParcelable("requestInfo", this.requestInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
                    result.putSerializable("requestInfo", this.requestInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(ProRequestSummaryParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
