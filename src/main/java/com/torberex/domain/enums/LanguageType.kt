/*
 * Lists the named language scopes, from All through to UsingLanguage.
 */
package com.torberex.domain.enums

enum class LanguageType {
    All, Service, CrowdTr, Arcade, LangSet, Native, UsingLanguage
}
