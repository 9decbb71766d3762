/*
 * Holds a process-wide map from key to localized text, filled from the local database's lang-set
 * table on first lookup. get calls load when the map is empty. load queries every row on the IO
 * dispatcher and blocks the caller until the query finishes. It then passes the result through
 * set, which turns line-break tags into the platform line separator before storing it.
 */
package com.torberex.app.data.remote.model.global

import com.torberex.app.data.local.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object LangSet {

    /**
     * An empty map means "not loaded", so if the table is empty, every get runs the query again.
     */
    private var langSet: Map<String, String> = emptyMap()

    private fun load(): Map<String, String> {
        return runBlocking(Dispatchers.IO) {
            val langs = DatabaseProvider.getInstance()
                .database
                .langSetDao()
                .getAll()

            // If keys repeat, associate keeps the last row. The returned map holds the raw values,
            // while the stored copy has its tags replaced.
            langs.associate { it.key to it.value }
                .also { set(it) }
        }
    }

    private fun replaceStrToNewline(str: String) = str
        .replace("<n>", System.lineSeparator())
        .replace("<br>", System.lineSeparator())
        .replace("<br />", System.lineSeparator())

    fun get(key: String): String {
        if (langSet.isEmpty()) {
            load()
        }
        // A missing key yields an empty string, not null.
        return langSet[key] ?: ""
    }


    /**
     * value의 <n>, <br>, <br /> 태그를 개행 문자로 변환합니다.
     */
    fun set(value: Map<String, String>) {
        langSet = value.mapValues {
            replaceStrToNewline(it.value)
        }
    }

    fun size() = langSet.size

}
