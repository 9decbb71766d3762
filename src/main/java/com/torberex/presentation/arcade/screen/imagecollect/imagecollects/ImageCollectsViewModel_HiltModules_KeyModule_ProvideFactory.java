/*
 * Supplies Dagger with the key string that KeyModule.provide returns. create hands out a single
 * shared instance, and provide passes the string through Preconditions.checkNotNullFromProvides,
 * which throws if the string is null.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCollectsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageCollectsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ImageCollectsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays building the singleton until create first reads INSTANCE, following Java's
   * class initialization rules.
   */
  private static final class InstanceHolder {
    private static final ImageCollectsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageCollectsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
