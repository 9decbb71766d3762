/*
 * Builds the navigation request from the edit-qualification screen to the related-field selector,
 * packing the selected RelatedFieldUiModel array into the arguments. Only the companion factory
 * creates it, since the action class and constructor are private.
 */
package com.torberex.presentation.profile.edit.qualification

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.profile.R
import com.torberex.presentation.profile.model.RelatedFieldUiModel

public class EditQualificationFragmentDirections private constructor() {
  private data class ActionEditQualificationToRelateFieldSelector(
    public val selected: Array<RelatedFieldUiModel>
  ) : NavDirections {
    public override val actionId: Int = R.id.action_editQualification_to_relateFieldSelector

    /**
     * A fresh Bundle is built on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("selected", this.selected)
        return result
      }
  }

  public companion object {
    public fun actionEditQualificationToRelateFieldSelector(selected: Array<RelatedFieldUiModel>):
        NavDirections = ActionEditQualificationToRelateFieldSelector(selected)
  }
}
