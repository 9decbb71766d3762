/*
 * Holds the two composable icons for the store item list top bar, a back arrow and a cart, each
 * drawn from a vector drawable in a different resource package.
 */
package com.torberex.presentation.store.itemlist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/**
 * The lambdas are vars on one object, so every caller shares the same instance, and reassigning
 * one affects all later uses.
 */
public object ComposableSingletonsStoreItemListFragmentKt {
  // Navigation icon for the top bar
  internal var lambda_1: @Composable () -> Unit = {
    Icon(
      imageVector = ImageVector.vectorResource(com.torberex.design.system.R.drawable.ic_arrow_back),
      contentDescription = "back",
    )
  }

  // Cart action icon for the top bar
  internal var lambda_2: @Composable () -> Unit = {
    Icon(
      imageVector = ImageVector.vectorResource(com.torberex.design.resource.R.drawable.ic_cart),
      contentDescription = "cart",
    )
  }
}
