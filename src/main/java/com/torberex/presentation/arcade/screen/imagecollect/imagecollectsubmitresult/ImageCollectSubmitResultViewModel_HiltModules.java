/*
 * Registers ImageCollectSubmitResultViewModel with Hilt through two Dagger modules that both use
 * its fully qualified class name. BindsModule places the view model into a string-keyed map of
 * ViewModel bindings, and KeyModule contributes the same name to a set of keys.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageCollectSubmitResultViewModel_HiltModules {
  /**
   * The private constructor stops anyone from creating this holder class, which only groups the
   * two modules.
   */
  private ImageCollectSubmitResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ImageCollectSubmitResultViewModel")
    public abstract ViewModel binds(ImageCollectSubmitResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, so that the key set and the
      // binding map refer to the same class.
      return "com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ImageCollectSubmitResultViewModel";
    }
  }
}
