/*
 * Holds fixed composable lambdas for the store items screen: three draw a vector icon with a
 * content description, and two render item content built from previewItem.
 */
package com.torberex.presentation.store.items

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf

/**
 * Composable lambdas shared by the store items screen and its previews.
 */
internal object `ComposableSingletons$StoreItemsScreenKt` {
  /**
   * The back arrow comes from the design system resources, while the other two icons come from the
   * design resource module.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
    Icon(ImageVector.vectorResource(com.torberex.design.system.R.drawable.ic_arrow_back), "back")
  }

  internal val lambda_2: @Composable () -> Unit = @Composable {
    Icon(
        ImageVector.vectorResource(id = com.torberex.design.resource.R.drawable.ic_cs_label_on_bg_primary_24dp),
        "inquiry")
  }

  internal val lambda_3: @Composable () -> Unit = @Composable {
    Icon(ImageVector.vectorResource(com.torberex.design.resource.R.drawable.ic_cart), "cart")
  }

  /**
   * Wraps three copies of previewItem in one PagingData that flowOf emits once, so
   * collectAsLazyPagingItems yields a fixed three-item list with no paging, and it passes an empty
   * selectedCategory.
   */
  internal val lambda_4: @Composable () -> Unit =
      @Composable {
        StoreItemsLoaded(
            modifier = Modifier,
            items = flowOf(
                    PagingData.from(listOf(previewItem, previewItem, previewItem))
                )
                .collectAsLazyPagingItems(),
            selectedCategory = "")
      }

  internal val lambda_5: @Composable () -> Unit = @Composable {
    StoreItem(
        item = previewItem,
    )
  }
}
