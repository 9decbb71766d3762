/*
 * Supplies the view model's key string as a Factory<String>: create returns one shared instance
 * held in a lazily loaded holder class, and get or the static provide returns KeyModule's string
 * after a non-null check.
 */
package com.torberex.presentation.translate.image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageTranslationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageTranslationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ImageTranslationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImageTranslationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageTranslationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
