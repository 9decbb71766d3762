/*
 * Registers OtherMtViewModel for Hilt's view model lookup. KeyModule adds the class's full name to
 * a set of strings, and BindsModule maps that same string to the view model as a ViewModel.
 */
package com.torberex.presentation.translate.othermt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OtherMtViewModel_HiltModules {
  private OtherMtViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal BindsModule's StringKey character for character, or the key set and the map
      // will not correspond.
      return "com.torberex.presentation.translate.othermt.OtherMtViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel map entry, so Dagger constructs it through
     * its own factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.translate.othermt.OtherMtViewModel")
    public abstract ViewModel binds(OtherMtViewModel vm);
  }
}
