/*
 * Declares three list kinds, ALL, ORIGIN and TRANSLATION, with no data attached.
 */
package com.torberex.app.ui.translate.adapter

enum class ListType{
    ALL,
    ORIGIN,
    TRANSLATION
}
