/*
 * Entry point the dependency graph calls to inject an ImageCollectTabsFragment.
 */
package com.torberex.presentation.arcade.screen.guide.imagecollecttab;

public interface ImageCollectTabsFragment_GeneratedInjector {
  void injectImageCollectTabsFragment(ImageCollectTabsFragment imageCollectTabsFragment);
}
