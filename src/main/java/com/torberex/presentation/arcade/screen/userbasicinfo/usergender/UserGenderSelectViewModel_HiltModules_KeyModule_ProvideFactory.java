/*
 * Exposes KeyModule's view-model name as a Dagger Factory of String. get delegates to the static
 * provide. create returns one shared instance held in a nested class.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.usergender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserGenderSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserGenderSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @SuppressWarnings("KotlinInternal")
  public static String provide() {
    // If the module method ever returned null, checkNotNullFromProvides would throw a
    // NullPointerException, so this method never returns null.
    return Preconditions.checkNotNullFromProvides(UserGenderSelectViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initialises this nested class only when create first reads INSTANCE, which gives lazy,
  // thread-safe creation of the singleton.
  private static final class InstanceHolder {
    private static final UserGenderSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserGenderSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
