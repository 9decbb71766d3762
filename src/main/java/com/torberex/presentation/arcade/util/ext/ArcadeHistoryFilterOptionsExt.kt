/*
 * Maps each arcade history filter value to its localized label by looking up a LangSet key in an
 * exhaustive when, so adding an enum case requires a new branch here. Some values return an empty
 * string instead of a lookup.
 */
package com.torberex.presentation.arcade.util.ext

import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.presentation.common.langset.LangSet

fun ArcadeDateFilter.i18n(): String {
    return when (this) {
        ArcadeDateFilter.All -> LangSet.get("all_d")
        ArcadeDateFilter.Today -> LangSet.get("day_today")
    }
}

fun ArcadeStatus.i18n(): String {
    return when (this) {
        // MachineTranslation and the three objection sub-states have no key and yield an empty
        // string, while None uses the select-all label.
        ArcadeStatus.MachineTranslation -> ""
        ArcadeStatus.None -> LangSet.get("select_all")
        ArcadeStatus.Pending -> LangSet.get("status_pending")
        ArcadeStatus.Pass -> LangSet.get("status_pass")
        ArcadeStatus.Fail -> LangSet.get("status_fail")
        ArcadeStatus.Objection -> LangSet.get("status_objections")
        ArcadeStatus.ObjectionPending -> ""
        ArcadeStatus.ObjectionAccept -> ""
        ArcadeStatus.ObjectionDeny -> ""
    }
}

fun ArcadeCardTypeEntity.i18n(): String {
    return when (this) {
        ArcadeCardTypeEntity.Chat -> LangSet.get("conversation")
        ArcadeCardTypeEntity.Dictation -> LangSet.get("dictation")
        ArcadeCardTypeEntity.QC -> LangSet.get("editing")
        ArcadeCardTypeEntity.Translate -> LangSet.get("translation")
        ArcadeCardTypeEntity.ImageCollect -> LangSet.get("ac_imgcol_image_collection_ttl")
        // Undefined gets the 'all activities' label, so it serves as the no-filter option.
        ArcadeCardTypeEntity.Undefined -> LangSet.get("activity_all")
    }
}

fun ArcadeContentType.i18n(): String {
    return when (this) {
        // Undefined here is also the 'all types' option.
        ArcadeContentType.Undefined -> LangSet.get("type_all")
        ArcadeContentType.Text -> LangSet.get("text")
        ArcadeContentType.Video -> LangSet.get("video")
        ArcadeContentType.Image -> LangSet.get("image")
        ArcadeContentType.Chat -> LangSet.get("conversation")
        ArcadeContentType.Audio -> ""
        // ImageCollect reuses the image key, and Chat shares the conversation key with the card
        // type mapping above.
        ArcadeContentType.ImageCollect -> LangSet.get("image")
    }
}
