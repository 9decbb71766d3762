/*
 * Holds composable lambdas in a singleton object, so each one is built once and reused by
 * reference rather than rebuilt at every call site. They provide the themed thanks screen, a
 * back-arrow icon, a row label and a loaded-state view filled with sample data.
 */
package com.torberex.presentation.store.donationthanks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.common.langset.LangSet

object DonationThanksFragmentComposables {
  @JvmStatic
  val lambda1: @Composable () -> Unit = {
    DonationThanksScreen()
  }

  /**
   * Relies on lambda1 being declared above it, so lambda1 is already set when this lambda is
   * built.
   */
  @JvmStatic
  val lambda2: @Composable () -> Unit = {
    TorberexTheme(content = lambda1)
  }

  @JvmStatic
  val lambda3: @Composable () -> Unit = {
    Icon(
      ImageVector.vectorResource(R.drawable.ic_arrow_back),
      "back"
    )
  }

  /**
   * The RowScope receiver lets this text fill a row-content slot, such as a Button's content
   * parameter.
   */
  @JvmStatic
  val lambda4: @Composable RowScope.() -> Unit = {
    Text(LangSet.get("go_to_my_orders"), style = TorberexTheme.typos.bold.font16)
  }

  /**
   * Renders the loaded state with fixed sample values: a user name, a product name and 1000
   * points.
   */
  @JvmStatic
  val lambda5: @Composable () -> Unit = {
    DonationThanksLoaded("Torberex User", "상품 이름", 1000)
  }

}
