/*
 * Dagger factory that builds a Clipboard by calling provideClipboard on a held ClipboardModule
 * instance, passing a Context and a ClipboardManager taken from their providers. get reads both
 * providers on every call and caches nothing, so any scoping is left to whatever wraps this
 * factory. The static provideClipboard lets generated components call the module without creating
 * a factory.
 */
package com.torberex.presentation.common.di;

import android.content.ClipboardManager;
import android.content.Context;

import com.torberex.presentation.common.util.Clipboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardModule_ProvideClipboardFactory implements Factory<Clipboard> {
  private final ClipboardModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  public ClipboardModule_ProvideClipboardFactory(ClipboardModule module,
      Provider<Context> contextProvider,
      Provider<ClipboardManager> clipboardManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
  }

  @Override
  public Clipboard get() {
    // Both providers are resolved each time get runs, with the Context fetched first, in argument
    // order.
    return provideClipboard(module, contextProvider.get(), clipboardManagerProvider.get());
  }

  public static ClipboardModule_ProvideClipboardFactory create(ClipboardModule module,
      Provider<Context> contextProvider, Provider<ClipboardManager> clipboardManagerProvider) {
    return new ClipboardModule_ProvideClipboardFactory(module, contextProvider, clipboardManagerProvider);
  }

  public static Clipboard provideClipboard(ClipboardModule instance, Context context,
      ClipboardManager clipboardManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideClipboard(context, clipboardManager));
  }
}
