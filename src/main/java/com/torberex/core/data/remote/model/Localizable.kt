/*
 * Abstract base for models that each must supply an i18nKey string.
 */
package com.torberex.core.data.remote.model

abstract class Localizable {

    abstract val i18nKey: String
}
