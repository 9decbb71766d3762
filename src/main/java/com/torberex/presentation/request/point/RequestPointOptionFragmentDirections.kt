/*
 * Builds the navigation action from the point-option screen to the memo option. The companion
 * factory is the only way to get one, and it returns the action as a plain NavDirections. The
 * action carries the request data, the chosen point and three flags. Its arguments getter packs
 * them into a fresh Bundle under fixed string keys each time it is read.
 */
package com.torberex.presentation.request.point

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.request.R
import java.io.Serializable

/**
 * The private constructor means this class only serves as a namespace for the companion factory.
 */
class RequestPointOptionFragmentDirections private constructor() {
    companion object {
        fun actionRequestPointOptionToRequestMemoOption(
            data: LiteRequestArgument,
            point: Int,
            isFreeRequest: Boolean,
            isOverThanRecommendPointRequest: Boolean,
            isSecret: Boolean,
        ): NavDirections =
            ActionRequestPointOptionToRequestMemoOption(data, point, isFreeRequest,
            isOverThanRecommendPointRequest, isSecret)
    }

    private data class ActionRequestPointOptionToRequestMemoOption(
        val data: LiteRequestArgument,
        val point: Int,
        val isFreeRequest: Boolean,
        val isOverThanRecommendPointRequest: Boolean,
        val isSecret: Boolean,
    ) : NavDirections {
        /**
         * Resource id of the navigation action. It must exist in the navigation graph for navigate
         * to resolve it.
         */
        override val actionId: Int = R.ViewId.action_requestPointOption_to_requestMemoOption

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Primitive values use fixed snake_case keys. The receiving screen must read
                // exactly these names, for example "is_secret" for the isSecret parameter.
                result.putInt("point", this.point)
                result.putBoolean("is_free_request", this.isFreeRequest)
                result.putBoolean("is_over_than_recommend_point_request",
                        this.isOverThanRecommendPointRequest)
                result.putBoolean("is_secret", this.isSecret)
                return result
            }
    }
}
