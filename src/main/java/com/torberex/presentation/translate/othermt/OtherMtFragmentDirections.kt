/*
 * Builds the navigation requests that leave the OtherMt destination for either the lite request
 * screen or the lite request guide. Each request carries one LiteRequestArgument under the key
 * "data". The class cannot be instantiated, so callers use the companion factories, which return
 * the private action classes typed as NavDirections. A NavController reads actionId to choose the
 * route and reads arguments to fill in the target's arguments.
 */
package com.torberex.presentation.translate.othermt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.R
import java.io.Serializable

class OtherMtFragmentDirections private constructor() {
    /**
     * Because this is a data class, two actions built from equal data compare equal.
     */
    private data class ActionOtherMtToLiteRequest(
        val data: LiteRequestArgument
    ) : NavDirections {
        override val actionId: Int = R.id.action_otherMt_to_lite_request

        /**
         * Builds a new Bundle on every read, using the same Parcelable-then-Serializable choice as
         * the argument class.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionOtherMtToLiteRequestGuide(
        val data: LiteRequestArgument
    ) : NavDirections {
        override val actionId: Int = R.id.action_otherMt_to_liteRequestGuide

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections type, so callers never depend on the private action class.
         */
        fun actionOtherMtToLiteRequest(data: LiteRequestArgument): NavDirections =
            ActionOtherMtToLiteRequest(data)

        fun actionOtherMtToLiteRequestGuide(data: LiteRequestArgument): NavDirections =
            ActionOtherMtToLiteRequestGuide(data)
    }
}
