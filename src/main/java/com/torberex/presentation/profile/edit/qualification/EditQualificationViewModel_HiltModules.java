/*
 * Registers EditQualificationViewModel under its fully qualified class name. BindsModule adds the
 * instance to a String-keyed map of ViewModel, and KeyModule adds the same name to a String set.
 * The two strings must stay identical.
 */
package com.torberex.presentation.profile.edit.qualification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditQualificationViewModel_HiltModules {
  private EditQualificationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.profile.edit.qualification.EditQualificationViewModel")
    public abstract ViewModel binds(EditQualificationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.profile.edit.qualification.EditQualificationViewModel";
    }
  }
}
