/*
 * Builds FileUtil objects from a Context provider. get resolves the context and passes it to
 * newInstance, which calls the constructor, and create only wraps the provider.
 */
package com.torberex.data.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUtil_Factory implements Factory<FileUtil> {
  private final Provider<Context> contextProvider;

  public FileUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtil get() {
    // Each call constructs a new FileUtil from the Context resolved at that moment.
    return newInstance(contextProvider.get());
  }

  public static FileUtil_Factory create(Provider<Context> contextProvider) {
    return new FileUtil_Factory(contextProvider);
  }

  public static FileUtil newInstance(Context context) {
    return new FileUtil(context);
  }
}
