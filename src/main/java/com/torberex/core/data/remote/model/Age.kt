package com.torberex.core.data.remote.model

/**
 * An age group, by decade.
 */
enum class Age {
    Age10s,
    Age20s,
    Age30s,
    Age40s,
    Age50s,
}
