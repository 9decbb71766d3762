/*
 * Registers SelectCaptionViewModel with Hilt through two Dagger modules keyed by its fully
 * qualified class name. BindsModule adds the view model to a string-keyed map of ViewModel
 * bindings, and KeyModule adds the same name to a set of keys.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectCaptionViewModel_HiltModules {
  private SelectCaptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionViewModel")
    public abstract ViewModel binds(SelectCaptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on BindsModule.binds, so that both collections name the same
      // class.
      return "com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionViewModel";
    }
  }
}
