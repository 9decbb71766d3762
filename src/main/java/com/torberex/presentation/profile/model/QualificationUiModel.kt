/*
 * Holds a profile's qualification data and flattens it into a string map whose bracketed keys name
 * each list item's fields, ready to send as update parameters.
 */
package com.torberex.presentation.profile.model

import com.torberex.presentation.common.util.DateUtils
import java.util.Date

data class QualificationUiModel(
    val relatedFieldList: List<RelatedFieldUiModel>,
    val works: WorksUiModel,
    val certificateList: List<QualificationContentsUiModel.CertificateItem>,
    val abroadList: List<QualificationContentsUiModel.AbroadItem>,
    val educationList: List<QualificationContentsUiModel.EducationItem>,
    val skill: String,
)

fun QualificationUiModel.toUpdateQualificationParam(): HashMap<String, String> {
    return hashMapOf<String, String>().apply {
        put("work_type", works.typeToString)
        // A missing unit is sent as the string 0.
        put("work_unit", "${works.unit ?: 0}")
        // Items with a negative id or an empty name are skipped, yet i counts every item, so
        // skipping the second of three leaves indexes 0 and 2.
        certificateList.forEachIndexed { i, model ->
            if (model.id >= 0 && model.name.isNotEmpty()) {
                put("certificates[${i}][pt_cert_id]", "${model.id}")
                put("certificates[${i}][cert_name]", model.name)
                put("certificates[${i}][issuer]", model.issuer)
                put("certificates[${i}][grade]", model.grade)
            }
        }
        abroadList.forEachIndexed { i, model ->
            if (model.id >= 0 && model.country.isNotEmpty()) {
                put("abroad[${i}][pt_abroad_id]", "${model.id}")
                put("abroad[${i}][live_country]", model.country)
                // A null start or end date is sent as an empty string; otherwise it is formatted
                // with the hyphenated year-month-day pattern.
                put("abroad[${i}][from_ymd]", model.from?.let {
                    DateUtils.format(
                        Date(it.value).time,
                        DateUtils.DatePattern.YMD_HYPHEN
                    )
                } ?: "")
                put("abroad[${i}][to_ymd]", model.to?.let {
                    DateUtils.format(
                        Date(it.value).time,
                        DateUtils.DatePattern.YMD_HYPHEN
                    )
                } ?: "")
            }
        }
        // The same rule holds here: the index keeps gaps where an entry has a negative id or an
        // empty school name.
        educationList.forEachIndexed { i, model ->
            if (model.id >= 0 && model.schoolName.isNotEmpty()) {
                put("education[${i}][pt_edu_id]", "${model.id}")
                put("education[${i}][school_name]", model.schoolName)
                put("education[${i}][major]", model.major)
                put("education[${i}][minor]", model.minor)
            }
        }
        // skill is always put, even when empty.
        put("skill", skill)
    }
}
