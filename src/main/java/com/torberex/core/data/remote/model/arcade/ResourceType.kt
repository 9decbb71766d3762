/*
 * Four singleton resource kinds in a sealed hierarchy, so a when over them can be exhaustive.
 */
package com.torberex.core.data.remote.model.arcade

sealed class ResourceType {
    object Undefined : ResourceType()
    object Event : ResourceType()
    object VideoDictation : ResourceType()
    object VideoTranslation : ResourceType()
}
