/*
 * Names the kinds of language list as plain constants, with no codes or serialized names.
 */
package com.torberex.core.data.remote.model.language

enum class LanguageListType() {
    ALL,
    SERVICE_SUPPORT,
    CROWD_TRANSLATION_SUPPORT,
    DISCOVERY_SUPPORT,
    ARCADE_SUPPORT,
    LANGUAGE_SET_SUPPORT,
    NATIVE_SUPPORT;
}
