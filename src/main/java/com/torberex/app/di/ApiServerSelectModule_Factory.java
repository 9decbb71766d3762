/*
 * Builds ApiServerSelectModule by calling its constructor directly, rather than through a module
 * method. The six dependencies come from providers that are held but not read until get. Each get
 * call pulls a value from every provider in constructor-argument order and returns a new instance.
 * Whether those dependencies are shared between instances depends on how each provider is scoped,
 * not on this class.
 */
package com.torberex.app.di;

import android.app.Activity;

import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;
import com.torberex.domain.usecase.settings.GetCurrentSocketDomainUseCase;
import com.torberex.domain.usecase.settings.UpdateCurrentDomainUseCase;
import com.torberex.domain.usecase.settings.UpdateCurrentSocketDomainUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ApiServerSelectModule_Factory implements Factory<ApiServerSelectModule> {
  /**
   * Read only inside get, so the Activity is resolved when an instance is built, not when the
   * factory is created.
   */
  private final Provider<Activity> activityProvider;

  /**
   * Supplies the CoroutineScope passed to the constructor as its globalScope argument.
   */
  private final Provider<CoroutineScope> globalScopeProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  private final Provider<GetCurrentSocketDomainUseCase> getCurrentSocketDomainUseCaseProvider;

  private final Provider<UpdateCurrentDomainUseCase> updateCurrentDomainUseCaseProvider;

  private final Provider<UpdateCurrentSocketDomainUseCase> updateCurrentSocketDomainUseCaseProvider;

  public ApiServerSelectModule_Factory(Provider<Activity> activityProvider,
      Provider<CoroutineScope> globalScopeProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetCurrentSocketDomainUseCase> getCurrentSocketDomainUseCaseProvider,
      Provider<UpdateCurrentDomainUseCase> updateCurrentDomainUseCaseProvider,
      Provider<UpdateCurrentSocketDomainUseCase> updateCurrentSocketDomainUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.globalScopeProvider = globalScopeProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.getCurrentSocketDomainUseCaseProvider = getCurrentSocketDomainUseCaseProvider;
    this.updateCurrentDomainUseCaseProvider = updateCurrentDomainUseCaseProvider;
    this.updateCurrentSocketDomainUseCaseProvider = updateCurrentSocketDomainUseCaseProvider;
  }

  @Override
  public ApiServerSelectModule get() {
    // All six providers are queried on every call, and nothing here caches. Two calls therefore
    // yield two distinct ApiServerSelectModule objects.
    return newInstance(activityProvider.get(), globalScopeProvider.get(), getCurrentDomainUseCaseProvider.get(), getCurrentSocketDomainUseCaseProvider.get(), updateCurrentDomainUseCaseProvider.get(), updateCurrentSocketDomainUseCaseProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing yet, so creating the factory is cheap even
   * before its dependencies can be built.
   */
  public static ApiServerSelectModule_Factory create(Provider<Activity> activityProvider,
      Provider<CoroutineScope> globalScopeProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetCurrentSocketDomainUseCase> getCurrentSocketDomainUseCaseProvider,
      Provider<UpdateCurrentDomainUseCase> updateCurrentDomainUseCaseProvider,
      Provider<UpdateCurrentSocketDomainUseCase> updateCurrentSocketDomainUseCaseProvider) {
    return new ApiServerSelectModule_Factory(activityProvider, globalScopeProvider, getCurrentDomainUseCaseProvider, getCurrentSocketDomainUseCaseProvider, updateCurrentDomainUseCaseProvider, updateCurrentSocketDomainUseCaseProvider);
  }

  /**
   * No null check is applied here, unlike the module-method factories, because a constructor call
   * cannot return null.
   */
  public static ApiServerSelectModule newInstance(Activity activity, CoroutineScope globalScope,
      GetCurrentDomainUseCase getCurrentDomainUseCase,
      GetCurrentSocketDomainUseCase getCurrentSocketDomainUseCase,
      UpdateCurrentDomainUseCase updateCurrentDomainUseCase,
      UpdateCurrentSocketDomainUseCase updateCurrentSocketDomainUseCase) {
    return new ApiServerSelectModule(activity, globalScope, getCurrentDomainUseCase, getCurrentSocketDomainUseCase, updateCurrentDomainUseCase, updateCurrentSocketDomainUseCase);
  }
}
