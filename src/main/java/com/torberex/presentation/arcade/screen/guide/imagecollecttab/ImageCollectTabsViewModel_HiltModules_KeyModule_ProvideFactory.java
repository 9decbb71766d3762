/*
 * Hands the ImageCollectTabsViewModel key string from KeyModule to Dagger. The factory itself is
 * one instance, created lazily by the holder class.
 */
package com.torberex.presentation.arcade.screen.guide.imagecollecttab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCollectTabsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageCollectTabsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null. KeyModule returns a
    // constant string, so this check passes.
    return Preconditions.checkNotNullFromProvides(ImageCollectTabsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImageCollectTabsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageCollectTabsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
