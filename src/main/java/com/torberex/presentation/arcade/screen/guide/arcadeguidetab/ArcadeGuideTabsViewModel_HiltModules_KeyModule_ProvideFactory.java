/*
 * Exposes the guide-tabs view model key through one shared factory instance.
 */
package com.torberex.presentation.arcade.screen.guide.arcadeguidetab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArcadeGuideTabsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single instance held by InstanceHolder. It is created when the holder class is
   * first touched, with no explicit synchronization.
   */
  public static ArcadeGuideTabsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Wraps the module call so that a null result fails immediately with a NullPointerException
   * instead of reaching the key set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArcadeGuideTabsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArcadeGuideTabsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArcadeGuideTabsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
