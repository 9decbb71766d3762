/*
 * Caches key-to-text strings in memory, loading them from the local langSet repository on the
 * first lookup that finds the cache empty, which blocks the calling thread until the repository
 * emits. Every value stored through set has "<n>", "<br>" and "<br />" turned into the platform
 * line separator.
 */
package com.torberex.app.network.model.global

import com.torberex.app.widgets.DatabaseHelper

object LangSet {
    private var langSet: Map<String, String> = emptyMap()

    private fun load() {
        DatabaseHelper.getInstance().let {
            set(
                it.langSetRepository.all
                    .blockingFirst()
                    .associate { x -> x.key to x.value }
            )
        }
    }


    private fun replaceStrToNewline(str: String): String {
        return str.replace("<n>", System.lineSeparator())
            .replace("<br>", System.lineSeparator())
            .replace("<br />", System.lineSeparator())
    }

    operator fun get(key: String): String {
        // An empty repository leaves the map empty, so every later get queries it again.
        if (langSet.isEmpty()) {
            load()
        }
        // Missing keys yield an empty string rather than null.
        return langSet[key] ?: ""
    }

    fun set(value: Map<String, String>) {
        langSet = value.mapValues { replaceStrToNewline(it.value) }
    }

    fun size() = langSet.size

}
