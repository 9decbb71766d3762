/*
 * Exposes KeyModule.provide as a Dagger Factory of String, returning the detail view model's
 * class-name key through one shared factory instance. get delegates to the static provide, which
 * checks the module's result for null.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCollectDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The nested holder is initialized on first access, so the single instance is built lazily and
   * every create call returns it.
   */
  public static ImageCollectDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method would throw here; the module returns a string literal, so the
    // check passes.
    return Preconditions.checkNotNullFromProvides(ImageCollectDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImageCollectDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageCollectDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
