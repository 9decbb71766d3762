/*
 * Supplies InAppBillingViewModel instances built from four point use cases: fetching point
 * products, checking for unconsumed purchases, consuming a purchase and making a point order. The
 * providers are captured at construction and read only inside get. As a result, each get call
 * requests every use case again and builds a new view model from them. The static create and
 * newInstance methods mirror the constructor and get for callers that hold providers or ready
 * values.
 */
package com.torberex.presentation.billing;

import com.torberex.domain.usecase.point.CheckUnConsumedPurchaseUseCase;
import com.torberex.domain.usecase.point.ConsumePurchaseUseCase;
import com.torberex.domain.usecase.point.GetPointProductsUseCase;
import com.torberex.domain.usecase.point.MakePointOrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppBillingViewModel_Factory implements Factory<InAppBillingViewModel> {
  private final Provider<GetPointProductsUseCase> getPointProductsUseCaseProvider;

  private final Provider<CheckUnConsumedPurchaseUseCase> checkUnConsumedPurchaseUseCaseProvider;

  private final Provider<ConsumePurchaseUseCase> consumePurchaseUseCaseProvider;

  private final Provider<MakePointOrderUseCase> makePointOrderUseCaseProvider;

  public InAppBillingViewModel_Factory(
      Provider<GetPointProductsUseCase> getPointProductsUseCaseProvider,
      Provider<CheckUnConsumedPurchaseUseCase> checkUnConsumedPurchaseUseCaseProvider,
      Provider<ConsumePurchaseUseCase> consumePurchaseUseCaseProvider,
      Provider<MakePointOrderUseCase> makePointOrderUseCaseProvider) {
    this.getPointProductsUseCaseProvider = getPointProductsUseCaseProvider;
    this.checkUnConsumedPurchaseUseCaseProvider = checkUnConsumedPurchaseUseCaseProvider;
    this.consumePurchaseUseCaseProvider = consumePurchaseUseCaseProvider;
    this.makePointOrderUseCaseProvider = makePointOrderUseCaseProvider;
  }

  @Override
  public InAppBillingViewModel get() {
    // Providers are read in parameter order; whether repeated calls share use case objects depends
    // on each provider's scope, not on this class.
    return newInstance(getPointProductsUseCaseProvider.get(), checkUnConsumedPurchaseUseCaseProvider.get(), consumePurchaseUseCaseProvider.get(), makePointOrderUseCaseProvider.get());
  }

  public static InAppBillingViewModel_Factory create(
      Provider<GetPointProductsUseCase> getPointProductsUseCaseProvider,
      Provider<CheckUnConsumedPurchaseUseCase> checkUnConsumedPurchaseUseCaseProvider,
      Provider<ConsumePurchaseUseCase> consumePurchaseUseCaseProvider,
      Provider<MakePointOrderUseCase> makePointOrderUseCaseProvider) {
    return new InAppBillingViewModel_Factory(getPointProductsUseCaseProvider, checkUnConsumedPurchaseUseCaseProvider, consumePurchaseUseCaseProvider, makePointOrderUseCaseProvider);
  }

  /**
   * The four parameters have distinct types, so swapped arguments fail to compile instead of
   * wiring the wrong use case.
   */
  public static InAppBillingViewModel newInstance(GetPointProductsUseCase getPointProductsUseCase,
      CheckUnConsumedPurchaseUseCase checkUnConsumedPurchaseUseCase,
      ConsumePurchaseUseCase consumePurchaseUseCase, MakePointOrderUseCase makePointOrderUseCase) {
    return new InAppBillingViewModel(getPointProductsUseCase, checkUnConsumedPurchaseUseCase, consumePurchaseUseCase, makePointOrderUseCase);
  }
}
