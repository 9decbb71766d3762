/*
 * Supplies an Activity by taking a Context from its provider on each get and passing it to
 * ActivityModule.INSTANCE.provideActivity. checkNotNullFromProvides turns a null result into a
 * NullPointerException, so consumers never receive null.
 */
package com.torberex.app.di;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideActivityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Activity get() {
    return provideActivity(contextProvider.get());
  }

  public static ActivityModule_ProvideActivityFactory create(Provider<Context> contextProvider) {
    return new ActivityModule_ProvideActivityFactory(contextProvider);
  }

  /**
   * Static so that callers holding a Context can get the Activity without building a Provider
   * first.
   */
  public static Activity provideActivity(Context context) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideActivity(context));
  }
}
