/*
 * Hilt entry point through which the generated component injects BannedFragment.
 */
package com.torberex.presentation.arcade.screen.common.banned;

public interface BannedFragment_GeneratedInjector {
  void injectBannedFragment(BannedFragment arg0);
}
