/*
 * Builds the navigation action from the long-translation detail screen to the translation detail
 * screen, putting the target id into the action's argument Bundle. The private constructor leaves
 * the companion factory as the only way to create it.
 */
package com.torberex.presentation.lite.request.longtrdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.lite.R

class ReqLongTranslationDetailFragmentDirections private constructor() {
  private data class ActionReqLongTrDetailToReqTrDetail(
    val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_reqLongTrDetail_to_reqTrDetail

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("id", this.id)
            return result
        }
  }

  companion object {
    fun actionReqLongTrDetailToReqTrDetail(id: Long): NavDirections =
        ActionReqLongTrDetailToReqTrDetail(id)
  }
}
