/*
 * Models a user's language tag as a sealed set of levels, each holding an origin string, and
 * derives display values from the subtype: a localized label, text color, background, small and
 * big icons, and whether a certification mark shows. Each derived property is a when over the
 * subtype. Only Mid, High and Fluent carry an isCertificated flag, and it changes only their color
 * and icons.
 */
package com.torberex.presentation.common.model

import com.torberex.design.system.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.design.resource.R as ResourceR

sealed interface UsingLanguageTagUiModel : UiModel {

    val origin: String

    /**
     * This when has no else branch, so a new subtype will not compile until it is handled here;
     * Undefined gives an empty label.
     */
    val levelName: String
        get() = when (this) {
            Undefined -> ""
            is Native -> LangSet.get("native_language")
            is Low -> LangSet.get("lev_tag_beginner")
            is Mid -> LangSet.get("lev_tag_intermediate")
            is High -> LangSet.get("lev_tag_advanced")
            is Fluent -> LangSet.get("lev_tag_fluent")
            is Deleted -> LangSet.get("deleted")
        }

    /**
     * Only a certificated Mid, High or Fluent gets a level color; all other cases, uncertified
     * ones included, use label_on_bg_primary.
     */
    val levelColor: Int
        get() = when (this) {
            Undefined -> R.color.label_on_bg_primary
            is Native -> R.color.label_on_bg_primary
            is Low -> R.color.label_on_bg_primary
            is Mid -> if (isCertificated) ResourceR.color.level_mid else R.color.label_on_bg_primary
            is High -> if (isCertificated) ResourceR.color.level_high else R.color.label_on_bg_primary
            is Fluent -> if (isCertificated) ResourceR.color.level_fluent else R.color.label_on_bg_primary
            is Deleted -> R.color.label_on_bg_primary
        }

    /**
     * Native gets its own background; every other case, Undefined and Deleted included, shares
     * bg_level_tag.
     */
    val levelBackgroundRes : Int
        get() = when (this) {
            is Native -> ResourceR.drawable.bg_native_tag
            else -> ResourceR.drawable.bg_level_tag
        }

    /**
     * Low and Undefined fall to else and yield 0, which is not a valid resource id.
     */
    val smallIconDrawableId: Int
        get() = when (this) {
            is Mid ->
                if (isCertificated) ResourceR.drawable.ic_certified_mid_12dp
                else ResourceR.drawable.ic_uncertified_12dp

            is High ->
                if (isCertificated) ResourceR.drawable.ic_certified_high_12dp
                else ResourceR.drawable.ic_uncertified_12dp

            is Fluent ->
                if (isCertificated) ResourceR.drawable.ic_certified_fluent_12dp
                else ResourceR.drawable.ic_uncertified_12dp

            is Native -> ResourceR.drawable.ic_home_12dp
            is Deleted -> ResourceR.drawable.ic_banned
            else -> 0
        }

    /**
     * Same choice as smallIconDrawableId at 20dp, so High(origin, false) gives
     * ic_uncertified_20dp.
     */
    val bigIconDrawableId: Int
        get() = when (this) {
            is Mid ->
                if (isCertificated) ResourceR.drawable.ic_certified_mid_20dp
                else ResourceR.drawable.ic_uncertified_20dp

            is High ->
                if (isCertificated) ResourceR.drawable.ic_certified_high_20dp
                else ResourceR.drawable.ic_uncertified_20dp

            is Fluent ->
                if (isCertificated) ResourceR.drawable.ic_certified_fluent_20dp
                else ResourceR.drawable.ic_uncertified_20dp

            is Native -> ResourceR.drawable.ic_home_20dp
            is Deleted -> ResourceR.drawable.ic_banned_20dp
            else -> 0
        }

    /**
     * True for Native and Deleted as well, although neither has a certification flag.
     */
    val visibleCertificationMark: Boolean
        get() = this !is Low && this !is Undefined

    /**
     * A singleton, since it carries no data; origin is always empty.
     */
    object Undefined : UsingLanguageTagUiModel {
        override val origin: String
            get() = ""
    }

    /**
     * Value classes hold exactly one property, so only the single-field levels are value classes;
     * Mid, High and Fluent are data classes.
     */
    @JvmInline
    value class Native(override val origin: String) : UsingLanguageTagUiModel

    @JvmInline
    value class Low(override val origin: String) : UsingLanguageTagUiModel

    data class Mid(override val origin: String, val isCertificated: Boolean) :
        UsingLanguageTagUiModel

    data class High(override val origin: String, val isCertificated: Boolean) :
        UsingLanguageTagUiModel

    data class Fluent(override val origin: String, val isCertificated: Boolean) :
        UsingLanguageTagUiModel

    @JvmInline
    value class Deleted(override val origin: String) : UsingLanguageTagUiModel
}
