/*
 * Serves the camera view model's key string as a Factory<String>. create hands back one shared
 * instance, built lazily on first use of the holder class; get delegates to provide, which returns
 * KeyModule's string and fails fast if it were null.
 */
package com.torberex.presentation.translate.image.camera;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageTranslationCameraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageTranslationCameraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ImageTranslationCameraViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImageTranslationCameraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageTranslationCameraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
