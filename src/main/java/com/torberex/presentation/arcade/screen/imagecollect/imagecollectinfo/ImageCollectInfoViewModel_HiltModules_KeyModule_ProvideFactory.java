/*
 * Exposes KeyModule.provide as a Dagger Factory of String, returning the info view model's
 * class-name key through one shared factory instance. get delegates to the static provide, which
 * checks the module's result for null.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCollectInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Class initialization of the holder happens on first access, so the instance is created lazily
   * and each create call returns the same object.
   */
  public static ImageCollectInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result; the module returns a string literal, so
    // the check passes.
    return Preconditions.checkNotNullFromProvides(ImageCollectInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImageCollectInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageCollectInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
