/*
 * Registers AudioTrWarningDialogViewModel with the dependency graph in two ways. BindsModule puts
 * it into a ViewModel map under its fully qualified class name, and KeyModule adds that same name
 * to a set of strings, so the two literals must stay identical.
 */
package com.torberex.presentation.translate.deleteaudio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioTrWarningDialogViewModel_HiltModules {
  private AudioTrWarningDialogViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.translate.deleteaudio.AudioTrWarningDialogViewModel")
    public abstract ViewModel binds(AudioTrWarningDialogViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.translate.deleteaudio.AudioTrWarningDialogViewModel";
    }
  }
}
