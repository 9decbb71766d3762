/*
 * One choice within a store item, made Serializable for Java serialization.
 */
package com.torberex.presentation.store.model

import java.io.Serializable

data class StoreItemOption(
    val id: Int,
    val name: String,
    val isAvailable: Boolean
) : Serializable
