/*
 * Lists three language display choices, Origin, Local and Both, holding no data.
 */
package com.torberex.app.ui.common.model

enum class LanguageDisplayType { Origin, Local, Both }
