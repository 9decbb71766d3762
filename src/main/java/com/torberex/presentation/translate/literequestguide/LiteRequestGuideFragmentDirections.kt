/*
 * Describes the navigation from the lite request guide to the lite request screen and carries the
 * same "data" argument in a Bundle. The companion factory builds the private action class, whose
 * arguments getter fills a new Bundle on each access. It picks Parcelable or Serializable storage
 * from the argument's declared type.
 */
package com.torberex.presentation.translate.literequestguide

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.R
import java.io.Serializable

/**
 * With a private constructor, callers reach this type only through the companion factory, which
 * returns the plain NavDirections type.
 */
class LiteRequestGuideFragmentDirections private constructor() {
  private data class ActionLiteRequestGuideToLiteRequest(
    val `data`: LiteRequestArgument
  ) : NavDirections {
    override val actionId: Int = R.id.action_liteRequestGuide_to_lite_request

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionLiteRequestGuideToLiteRequest(data: LiteRequestArgument): NavDirections =
        ActionLiteRequestGuideToLiteRequest(data)
  }
}
