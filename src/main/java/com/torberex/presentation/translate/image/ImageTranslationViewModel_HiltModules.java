/*
 * Registers ImageTranslationViewModel for Hilt's view-model lookup: KeyModule adds the class name
 * to a set of keys, and BindsModule puts the view model into a ViewModel map under that same
 * string. The two strings must stay identical or the lookup will not match.
 */
package com.torberex.presentation.translate.image;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageTranslationViewModel_HiltModules {
  private ImageTranslationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.translate.image.ImageTranslationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.translate.image.ImageTranslationViewModel")
    public abstract ViewModel binds(ImageTranslationViewModel vm);
  }
}
