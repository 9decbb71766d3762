/*
 * Builds BillingClientManager objects from an activity, a lifecycle owner and a
 * MakePointOrderUseCase. The three providers are stored as given and each is asked for a value on
 * every get call, so each call constructs a new manager. The activity and lifecycle owner that
 * manager receives are whatever those providers return at that moment. create and newInstance are
 * static entry points for providers and for ready values respectively.
 */
package com.torberex.presentation.billing.client;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.torberex.domain.usecase.point.MakePointOrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingClientManager_Factory implements Factory<BillingClientManager> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<MakePointOrderUseCase> makePointOrderUseCaseProvider;

  public BillingClientManager_Factory(Provider<FragmentActivity> activityProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<MakePointOrderUseCase> makePointOrderUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.makePointOrderUseCaseProvider = makePointOrderUseCaseProvider;
  }

  @Override
  public BillingClientManager get() {
    // Providers are queried in constructor order: activity, then lifecycle owner, then the use
    // case.
    return newInstance(activityProvider.get(), lifecycleOwnerProvider.get(), makePointOrderUseCaseProvider.get());
  }

  public static BillingClientManager_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<MakePointOrderUseCase> makePointOrderUseCaseProvider) {
    return new BillingClientManager_Factory(activityProvider, lifecycleOwnerProvider, makePointOrderUseCaseProvider);
  }

  public static BillingClientManager newInstance(FragmentActivity activity,
      LifecycleOwner lifecycleOwner, MakePointOrderUseCase makePointOrderUseCase) {
    return new BillingClientManager(activity, lifecycleOwner, makePointOrderUseCase);
  }
}
