/*
 * Supplies ApiServerSelectModule through DebuggingModule.INSTANCE.provideApiServerSelectModule,
 * not by calling the constructor. The result is null-checked, so the module method may decide what
 * to return from the same six dependencies. The dependencies come from providers stored at
 * creation and are read only when get runs, in the method's parameter order. Nothing is cached, so
 * each get call asks the module method again.
 */
package com.torberex.app.di;

import android.app.Activity;

import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;
import com.torberex.domain.usecase.settings.GetCurrentSocketDomainUseCase;
import com.torberex.domain.usecase.settings.UpdateCurrentDomainUseCase;
import com.torberex.domain.usecase.settings.UpdateCurrentSocketDomainUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DebuggingModule_ProvideApiServerSelectModuleFactory implements Factory<ApiServerSelectModule> {
  /**
   * Supplies the Activity passed as the first argument of provideApiServerSelectModule.
   */
  private final Provider<Activity> activityProvider;

  /**
   * Supplies the CoroutineScope forwarded as the globalScope argument.
   */
  private final Provider<CoroutineScope> globalScopeProvider;

  /**
   * Supplies the use case passed in third position. The remaining three providers follow in the
   * same order as the module method's parameters.
   */
  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  private final Provider<GetCurrentSocketDomainUseCase> getCurrentSocketDomainUseCaseProvider;

  private final Provider<UpdateCurrentDomainUseCase> updateCurrentDomainUseCaseProvider;

  private final Provider<UpdateCurrentSocketDomainUseCase> updateCurrentSocketDomainUseCaseProvider;

  public DebuggingModule_ProvideApiServerSelectModuleFactory(
      Provider<Activity> activityProvider, Provider<CoroutineScope> globalScopeProvider,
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
    // Six provider calls run in argument order on every get, so the dependencies are resolved
    // fresh for each request.
    return provideApiServerSelectModule(activityProvider.get(), globalScopeProvider.get(), getCurrentDomainUseCaseProvider.get(), getCurrentSocketDomainUseCaseProvider.get(), updateCurrentDomainUseCaseProvider.get(), updateCurrentSocketDomainUseCaseProvider.get());
  }

  /**
   * Only captures the providers. Nothing is resolved until get is called.
   */
  public static DebuggingModule_ProvideApiServerSelectModuleFactory create(
      Provider<Activity> activityProvider, Provider<CoroutineScope> globalScopeProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetCurrentSocketDomainUseCase> getCurrentSocketDomainUseCaseProvider,
      Provider<UpdateCurrentDomainUseCase> updateCurrentDomainUseCaseProvider,
      Provider<UpdateCurrentSocketDomainUseCase> updateCurrentSocketDomainUseCaseProvider) {
    return new DebuggingModule_ProvideApiServerSelectModuleFactory(activityProvider, globalScopeProvider, getCurrentDomainUseCaseProvider, getCurrentSocketDomainUseCaseProvider, updateCurrentDomainUseCaseProvider, updateCurrentSocketDomainUseCaseProvider);
  }

  /**
   * Static form of get for callers that already hold all six dependencies.
   */
  public static ApiServerSelectModule provideApiServerSelectModule(Activity activity,
      CoroutineScope globalScope, GetCurrentDomainUseCase getCurrentDomainUseCase,
      GetCurrentSocketDomainUseCase getCurrentSocketDomainUseCase,
      UpdateCurrentDomainUseCase updateCurrentDomainUseCase,
      UpdateCurrentSocketDomainUseCase updateCurrentSocketDomainUseCase) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException, so consumers never see null.
    return Preconditions.checkNotNullFromProvides(DebuggingModule.INSTANCE.provideApiServerSelectModule(activity, globalScope, getCurrentDomainUseCase, getCurrentSocketDomainUseCase, updateCurrentDomainUseCase, updateCurrentSocketDomainUseCase));
  }
}
