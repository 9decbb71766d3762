/*
 * Sealed Localizable with two objects, Male and Female. Each gives a one-letter value and
 * overrides i18nKey.
 */
package com.torberex.core.data.remote.model

sealed class Gender: Localizable() {
    abstract val value: String

    object Male: Gender() {
        override val value: String = "M"
        override val i18nKey: String = "male"
    }

    object Female: Gender() {
        override val value: String = "F"
        override val i18nKey: String = "female"
    }
}
