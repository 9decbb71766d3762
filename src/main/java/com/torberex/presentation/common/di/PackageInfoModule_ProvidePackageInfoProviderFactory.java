/*
 * Dagger factory that builds a PackageInfoProvider by calling providePackageInfoProvider on a held
 * PackageInfoModule, using a Context fetched from its provider. get resolves the Context and calls
 * the module on every invocation without caching. create and the static method let generated code
 * obtain either a factory or a direct result.
 */
package com.torberex.presentation.common.di;

import android.content.Context;

import com.torberex.presentation.common.util.PackageInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackageInfoModule_ProvidePackageInfoProviderFactory implements Factory<PackageInfoProvider> {
  private final PackageInfoModule module;

  private final Provider<Context> contextProvider;

  public PackageInfoModule_ProvidePackageInfoProviderFactory(PackageInfoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInfoProvider get() {
    // The Context is read from its provider on every call.
    return providePackageInfoProvider(module, contextProvider.get());
  }

  public static PackageInfoModule_ProvidePackageInfoProviderFactory create(PackageInfoModule module,
      Provider<Context> contextProvider) {
    return new PackageInfoModule_ProvidePackageInfoProviderFactory(module, contextProvider);
  }

  public static PackageInfoProvider providePackageInfoProvider(PackageInfoModule instance,
      Context context) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePackageInfoProvider(context));
  }
}
