package com.torberex.core.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of `language`, as LanguageDataBase_Impl creates and validates it.
 */
@Entity(tableName = "language")
data class LanguageEntity(
    @PrimaryKey @ColumnInfo(name = "lang_id") val langId: Int,
    val language: String,
    @ColumnInfo(name = "lang_code") val langCode: String,
    @ColumnInfo(name = "lang_org") val langOrg: String,
    @ColumnInfo(name = "support_tr") val supportTr: String,
    @ColumnInfo(name = "crowd_tr") val crowdTr: String,
    @ColumnInfo(name = "crowd_pf") val crowdPf: String,
    @ColumnInfo(name = "pro_tr") val proTr: String,
    val discovery: String,
    @ColumnInfo(name = "video_tr") val videoTr: String,
    @ColumnInfo(name = "pro_pf") val proPf: String,
    @ColumnInfo(name = "support_arcade") val supportArcade: String,
    @ColumnInfo(name = "native_lang") val nativeLang: String,
    @ColumnInfo(name = "support_lang_set") val supportLangSet: String,
    @ColumnInfo(name = "lang_local") val langLocal: String,
)
