/*
 * Maps domain entities for certificates, overseas stays and education into list rows, and supplies
 * the fixed headers and spacers that separate the sections. It also turns a single row back into
 * form-style request parameters. Each to...Param builder writes its keys under index 0, and it
 * returns an empty map when the row's leading field is empty.
 */
@file:JvmName("QualificationContentsUiModelKt")

package com.torberex.presentation.profile.model

import com.torberex.domain.model.user.AbroadEntity
import com.torberex.domain.model.user.CertificateEntity
import com.torberex.domain.model.user.EducationEntity
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils

import java.util.Date

/**
 * Header and spacer ids are distinct negative values, and none of them equals -1, so they never
 * match the id that marks an entry as editable.
 */
private const val CERTIFICATE_SPACER_ID = -21L
private const val ABROAD_SPACER_ID = -22L
private const val CERTIFICATE_HEADER_ID = -11L
private const val ABROAD_HEADER_ID = -12L
private const val EDUCATION_HEADER_ID = -13L

/**
 * Titles are looked up through LangSet once, when this file's class initializes, not on each
 * access.
 */
val headerList = listOf(
    QualificationContentsUiModel.Header(CERTIFICATE_HEADER_ID, LangSet.get("cert_and_scores")),
    QualificationContentsUiModel.Header(ABROAD_HEADER_ID, LangSet.get("overseas_exp")),
    QualificationContentsUiModel.Header(EDUCATION_HEADER_ID, LangSet.get("education")),
)

val spacerList = listOf(
    QualificationContentsUiModel.Spacer(CERTIFICATE_SPACER_ID),
    QualificationContentsUiModel.Spacer(ABROAD_SPACER_ID),
)

fun CertificateEntity.toCertificateItem() =
    QualificationContentsUiModel.CertificateItem(
        id = id,
        name = name,
        issuer = issuer,
        grade = grade,
    )

fun AbroadEntity.toAbroadItem() =
    QualificationContentsUiModel.AbroadItem(
        id = id,
        country = country,
        from = from,
        to = to,
    )

fun EducationEntity.toEducationItem() =
    QualificationContentsUiModel.EducationItem(
        id = id,
        schoolName = schoolName,
        major = major,
        minor = minor,
    )

/**
 * With an empty name the map stays empty; otherwise issuer and grade are sent even if they are
 * blank.
 */
fun QualificationContentsUiModel.CertificateItem.toUpdateCertificateParam(): HashMap<String, String> {
    return hashMapOf<String, String>().apply {
        if (name.isNotEmpty()) {
            put("certificates[0][cert_name]", name)
            put("certificates[0][issuer]", issuer)
            put("certificates[0][grade]", grade)
        }
    }
}

fun QualificationContentsUiModel.AbroadItem.toUpdateAbroadParam(): HashMap<String, String> {
    return hashMapOf<String, String>().apply {
        if (country.isNotEmpty()) {
            put("abroad[0][live_country]", country)
            // A null bound becomes an empty string. Otherwise Timestamp.value is read as epoch
            // milliseconds and formatted with the hyphenated year-month-day pattern.
            put(
                "abroad[0][from_ymd]",
                from?.let { DateUtils.format(Date(it.value).time, DateUtils.DatePattern.YMD_HYPHEN) } ?: "",
            )
            put(
                "abroad[0][to_ymd]",
                to?.let { DateUtils.format(Date(it.value).time, DateUtils.DatePattern.YMD_HYPHEN) } ?: "",
            )
        }
    }
}

fun QualificationContentsUiModel.EducationItem.toUpdateEducationParam(): HashMap<String, String> {
    return hashMapOf<String, String>().apply {
        if (schoolName.isNotEmpty()) {
            put("education[0][school_name]", schoolName)
            put("education[0][major]", major)
            put("education[0][minor]", minor)
        }
    }
}
