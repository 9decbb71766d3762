/*
 * Supplies the KeyModule's key string to Dagger as a Factory of String. One shared instance is
 * held in a lazily loaded nested holder class. get and provide both return the checked result of
 * KeyModule.provide.
 */
package com.torberex.presentation.setting.screen.accountinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the provides method ever returns
    // null, and otherwise passes the string through.
    return Preconditions.checkNotNullFromProvides(AccountInfoViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM creates INSTANCE only when create first touches this class, and class initialization
  // makes that creation thread-safe without locking.
  private static final class InstanceHolder {
    private static final AccountInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
