/*
 * Builds the effect that opens the related-field selector from the qualification's current related
 * fields.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.presentation.profile.model.QualificationUiModel
import com.torberex.presentation.profile.model.RelatedFieldUiModel

private class NavigateToRelateFieldSelectorEffect(
    private val qualification: QualificationUiModel
): () -> EditQualificationEffect {
    override fun invoke(): EditQualificationEffect {
        // Each field is copied with its id and key and the third constructor argument set to true.
        return EditQualificationEffect.NavigateToRelateFieldSelector(
            qualification.relatedFieldList.map { RelatedFieldUiModel(it.id, it.key, true) }
        )
    }
}
