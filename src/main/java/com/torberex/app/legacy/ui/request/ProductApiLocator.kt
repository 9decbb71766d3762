/*
 * A type-only subclass of f0 for ProductAPI; its instance is passed when AbsTranslatePage loads
 * products.
 */
package com.torberex.app.legacy.ui.request

import com.torberex.app.network.api.ProductAPI

import n.a.a.f0

class ProductApiLocator: f0<ProductAPI>()
