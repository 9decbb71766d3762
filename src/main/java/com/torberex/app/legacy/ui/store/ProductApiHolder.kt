/*
 * Binds the generic base o_2 to ProductAPI and adds no members.
 */
package com.torberex.app.legacy.ui.store

import com.torberex.app.data.remote.api.ProductAPI
import ij.o_2

class ProductApiHolder : o_2<ProductAPI>()
