/*
 * Captures ProductAPI as a Kodein TypeReference for type-keyed injection lookups.
 */
package com.torberex.app.legacy.ui.store

import com.torberex.app.data.remote.api.ProductAPI
import org.kodein.type.TypeReference

class ProductApiTypeToken : TypeReference<ProductAPI>()
