/*
 * Defines a closed set of arcade card types, each a singleton object carrying a short code string.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel
import java.io.Serializable

/**
 * Because the class is sealed, a when over these types can be exhaustive with no else branch, and
 * Serializable lets the objects pass through Java serialization.
 */
sealed class ArcadeCardTypeEntity(val code: String) : DomainModel, Serializable {
    object Translate : ArcadeCardTypeEntity("TR")
    object Dictation : ArcadeCardTypeEntity("DIC")
    object QC : ArcadeCardTypeEntity("QC")
    object Chat : ArcadeCardTypeEntity("CHAT")
    object ImageCollect : ArcadeCardTypeEntity("COL")
    object Undefined : ArcadeCardTypeEntity("")
}
