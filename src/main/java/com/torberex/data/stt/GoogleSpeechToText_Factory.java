/*
 * Builds GoogleSpeechToText objects from a Context provider. get resolves the context on each call
 * and passes it to newInstance, which calls the constructor, and create only wraps the provider.
 */
package com.torberex.data.stt;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSpeechToText_Factory implements Factory<GoogleSpeechToText> {
  private final Provider<Context> contextProvider;

  public GoogleSpeechToText_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSpeechToText get() {
    // Each call constructs a new GoogleSpeechToText, even if the provider returns the same
    // Context.
    return newInstance(contextProvider.get());
  }

  public static GoogleSpeechToText_Factory create(Provider<Context> contextProvider) {
    return new GoogleSpeechToText_Factory(contextProvider);
  }

  public static GoogleSpeechToText newInstance(Context context) {
    return new GoogleSpeechToText(context);
  }
}
