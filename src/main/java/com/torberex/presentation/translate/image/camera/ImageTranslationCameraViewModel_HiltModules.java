/*
 * Registers ImageTranslationCameraViewModel under its fully qualified class name: KeyModule
 * contributes that name to a String set, and BindsModule binds the view model into a ViewModel map
 * keyed by the same name. Renaming or moving the class means both strings must change together.
 */
package com.torberex.presentation.translate.image.camera;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageTranslationCameraViewModel_HiltModules {
  private ImageTranslationCameraViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.translate.image.camera.ImageTranslationCameraViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.translate.image.camera.ImageTranslationCameraViewModel")
    public abstract ViewModel binds(ImageTranslationCameraViewModel vm);
  }
}
