/*
 * Serves localized text by key from a map that is filled lazily: when the map is empty, a lookup
 * runs the registered suspend loader and blocks the calling thread until it returns.
 */
package com.torberex.presentation.common.langset

import kotlinx.coroutines.runBlocking

object LangSet {
    private lateinit var loader: suspend () -> Map<String, String>
    private var langSet: Map<String, String> = emptyMap()

    operator fun get(key: String): String {
        // An empty map counts as not loaded, so a loader that returns an empty map is run again on
        // every lookup.
        if (langSet.isEmpty()) {
            runBlockingLoadLangSet()
        }

        val lineSeparator = System.lineSeparator()
        // A missing key yields an empty string, and each of the three br spellings becomes the
        // platform line separator.
        return langSet[key].orEmpty()
            .replace("<br>", lineSeparator)
            .replace("<br/>", lineSeparator)
            .replace("<br />", lineSeparator)
    }

    fun getWithoutReplacingBr(key: String): String {
        if (langSet.isEmpty()) {
            runBlockingLoadLangSet()
        }

        return langSet[key].orEmpty()
    }

    private fun runBlockingLoadLangSet() {
        runBlocking {
            // If setLoader was never called, nothing is loaded and lookups return empty strings.
            if (::loader.isInitialized) {
                set(loader())
            }
        }
    }

    fun set(langSet: Map<String, String>) {
        this.langSet = langSet
    }

    fun setLoader(loader: suspend () -> Map<String, String>) {
        this.loader = loader
    }
}

/** The LangSet text stored under this key. */
fun String.tr(): String = LangSet[this]
