/*
 * Supplies Dagger with the key string from KeyModule.provide. create returns one shared instance,
 * and provide passes the string through Preconditions.checkNotNullFromProvides, which throws if it
 * is null.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCollectSubmitResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageCollectSubmitResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ImageCollectSubmitResultViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Nested holder class delays building the singleton until create first reads INSTANCE, following
   * Java class initialization.
   */
  private static final class InstanceHolder {
    private static final ImageCollectSubmitResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageCollectSubmitResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
