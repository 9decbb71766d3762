/*
 * Supplies ClipboardImpl objects for Dagger by combining a Context and a ClipboardManager drawn
 * from two providers. Both providers are queried on each get(), and each call constructs a new
 * ClipboardImpl.
 */
package com.torberex.presentation.common.util;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipboardImpl_Factory implements Factory<ClipboardImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  public ClipboardImpl_Factory(Provider<Context> contextProvider,
      Provider<ClipboardManager> clipboardManagerProvider) {
    this.contextProvider = contextProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
  }

  @Override
  public ClipboardImpl get() {
    // Context is fetched before ClipboardManager, matching the parameter order of newInstance.
    return newInstance(contextProvider.get(), clipboardManagerProvider.get());
  }

  public static ClipboardImpl_Factory create(Provider<Context> contextProvider,
      Provider<ClipboardManager> clipboardManagerProvider) {
    return new ClipboardImpl_Factory(contextProvider, clipboardManagerProvider);
  }

  /**
   * Lets callers build a ClipboardImpl from values they already have, with no providers involved.
   */
  public static ClipboardImpl newInstance(Context context, ClipboardManager clipboardManager) {
    return new ClipboardImpl(context, clipboardManager);
  }
}
