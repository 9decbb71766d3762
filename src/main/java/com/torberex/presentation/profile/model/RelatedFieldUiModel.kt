/*
 * Parcelable related-field item with a checked flag, plus conversions from the domain entity and
 * into a profile-update parameter map.
 */
package com.torberex.presentation.profile.model

import android.os.Parcelable
import com.torberex.domain.model.request.RelatedFieldEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelatedFieldUiModel(
    val id: Int,
    val key: String,
    val isChecked: Boolean = false
) : Parcelable

fun RelatedFieldEntity.toRelateFieldUiModel() = RelatedFieldUiModel(id, key, false)

/**
 * Checked fields become indexed keys: ids 4 and 9 give ones_fields[0]=4 and ones_fields[1]=9, and
 * with none checked a single empty ones_fields entry is put instead.
 */
fun List<RelatedFieldUiModel>.toUpdateParam(): HashMap<String, String> {
    val relatedFields = filter { it.isChecked }
    return hashMapOf<String, String>().apply {
        if (relatedFields.isEmpty()) {
            put("ones_fields", "")
            return@apply
        }
        relatedFields.forEachIndexed { i, model ->
            put("ones_fields[${i}]", "${model.id}")
        }
    }
}
