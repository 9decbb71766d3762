package com.torberex.presentation.arcade.screen.guide.arcadeguidetab;

/**
 * Declares the method through which an ArcadeGuideTabsFragment receives its injected dependencies.
 */
public interface ArcadeGuideTabsFragment_GeneratedInjector {
  void injectArcadeGuideTabsFragment(ArcadeGuideTabsFragment arcadeGuideTabsFragment);
}
