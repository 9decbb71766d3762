/*
 * Exposes the view-model key string from KeyModule.provide as a Factory. It passes the string
 * through Dagger's null check for values returned by Provides methods. create returns one shared
 * instance every time.
 */
package com.torberex.presentation.image.picker.screen.mediapicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MediaPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MediaPickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE. The single instance is
   * therefore built lazily and only once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final MediaPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
