/*
 * Builds StorePurchaseViewModel instances for Dagger from eleven providers: ten use-case types
 * plus the SavedStateHandle. The constructor and create only store the providers. get resolves all
 * eleven on each call and forwards them to newInstance, which calls the view model constructor.
 * Each call to get therefore yields a new view model, while whether the use cases inside it are
 * shared objects depends on each provider's own binding.
 */
package com.torberex.presentation.store.purchase;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.store.GetLatestOverseasOrderInfoUseCase;
import com.torberex.domain.usecase.store.GetPurchasePriceUseCase;
import com.torberex.domain.usecase.store.PurchaseItemUseCase;
import com.torberex.domain.usecase.store.PurchaseOverseasItemUseCase;
import com.torberex.domain.usecase.user.GetMeUseCase;
import com.torberex.domain.usecase.user.GetUserIdentifiedInfoUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.domain.usecase.util.GetCountriesUseCase;
import com.torberex.domain.usecase.util.GetKoreanBankListUseCase;
import com.torberex.domain.usecase.util.SearchBankAccountHolderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePurchaseViewModel_Factory implements Factory<StorePurchaseViewModel> {
  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  private final Provider<GetPurchasePriceUseCase> getPurchasePriceUseCaseProvider;

  private final Provider<SearchBankAccountHolderUseCase> searchBankAccountHolderUseCaseProvider;

  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

  private final Provider<PurchaseItemUseCase> purchaseItemUseCaseProvider;

  private final Provider<PurchaseOverseasItemUseCase> purchaseOverSeasItemUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetKoreanBankListUseCase> getKoreanBankListUseCaseProvider;

  private final Provider<GetLatestOverseasOrderInfoUseCase> getLatestOverseasOrderInfoUseCaseProvider;

  private final Provider<GetUserIdentifiedInfoUseCase> getUserIdentifiedInfoUseCaseProvider;

  /**
   * Comes last in every argument list here, matching the position of the SavedStateHandle in the
   * view model constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * All eleven parameters have distinct types, so two arguments cannot be swapped unnoticed.
   * Adding a dependency needs matching edits to the fields, this constructor, create, get and
   * newInstance.
   */
  public StorePurchaseViewModel_Factory(Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<GetPurchasePriceUseCase> getPurchasePriceUseCaseProvider,
      Provider<SearchBankAccountHolderUseCase> searchBankAccountHolderUseCaseProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<PurchaseItemUseCase> purchaseItemUseCaseProvider,
      Provider<PurchaseOverseasItemUseCase> purchaseOverSeasItemUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetKoreanBankListUseCase> getKoreanBankListUseCaseProvider,
      Provider<GetLatestOverseasOrderInfoUseCase> getLatestOverseasOrderInfoUseCaseProvider,
      Provider<GetUserIdentifiedInfoUseCase> getUserIdentifiedInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.getPurchasePriceUseCaseProvider = getPurchasePriceUseCaseProvider;
    this.searchBankAccountHolderUseCaseProvider = searchBankAccountHolderUseCaseProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
    this.purchaseItemUseCaseProvider = purchaseItemUseCaseProvider;
    this.purchaseOverSeasItemUseCaseProvider = purchaseOverSeasItemUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getKoreanBankListUseCaseProvider = getKoreanBankListUseCaseProvider;
    this.getLatestOverseasOrderInfoUseCaseProvider = getLatestOverseasOrderInfoUseCaseProvider;
    this.getUserIdentifiedInfoUseCaseProvider = getUserIdentifiedInfoUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are asked in declaration order, from
   * getMe through savedStateHandle. If any provider throws, the later ones are not asked, no view
   * model is created and the exception reaches the caller. For example, two calls to get give two
   * distinct StorePurchaseViewModel objects, each built from whatever its providers return at that
   * moment.
   */
  @Override
  public StorePurchaseViewModel get() {
    return newInstance(getMeUseCaseProvider.get(), getPurchasePriceUseCaseProvider.get(), searchBankAccountHolderUseCaseProvider.get(), getCountriesUseCaseProvider.get(), purchaseItemUseCaseProvider.get(), purchaseOverSeasItemUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getKoreanBankListUseCaseProvider.get(), getLatestOverseasOrderInfoUseCaseProvider.get(), getUserIdentifiedInfoUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Same effect as the constructor; it resolves nothing and only wraps the eleven providers.
   */
  public static StorePurchaseViewModel_Factory create(Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<GetPurchasePriceUseCase> getPurchasePriceUseCaseProvider,
      Provider<SearchBankAccountHolderUseCase> searchBankAccountHolderUseCaseProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<PurchaseItemUseCase> purchaseItemUseCaseProvider,
      Provider<PurchaseOverseasItemUseCase> purchaseOverSeasItemUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetKoreanBankListUseCase> getKoreanBankListUseCaseProvider,
      Provider<GetLatestOverseasOrderInfoUseCase> getLatestOverseasOrderInfoUseCaseProvider,
      Provider<GetUserIdentifiedInfoUseCase> getUserIdentifiedInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StorePurchaseViewModel_Factory(getMeUseCaseProvider, getPurchasePriceUseCaseProvider, searchBankAccountHolderUseCaseProvider, getCountriesUseCaseProvider, purchaseItemUseCaseProvider, purchaseOverSeasItemUseCaseProvider, getUserInfoUseCaseProvider, getKoreanBankListUseCaseProvider, getLatestOverseasOrderInfoUseCaseProvider, getUserIdentifiedInfoUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Can be called directly with dependencies already at hand, bypassing the providers. The
   * argument order follows the StorePurchaseViewModel constructor one to one, with the
   * SavedStateHandle last.
   */
  public static StorePurchaseViewModel newInstance(GetMeUseCase getMeUseCase,
      GetPurchasePriceUseCase getPurchasePriceUseCase,
      SearchBankAccountHolderUseCase searchBankAccountHolderUseCase,
      GetCountriesUseCase getCountriesUseCase, PurchaseItemUseCase purchaseItemUseCase,
      PurchaseOverseasItemUseCase purchaseOverSeasItemUseCase, GetUserInfoUseCase getUserInfoUseCase,
      GetKoreanBankListUseCase getKoreanBankListUseCase,
      GetLatestOverseasOrderInfoUseCase getLatestOverseasOrderInfoUseCase,
      GetUserIdentifiedInfoUseCase getUserIdentifiedInfoUseCase, SavedStateHandle savedStateHandle) {
    return new StorePurchaseViewModel(getMeUseCase, getPurchasePriceUseCase, searchBankAccountHolderUseCase, getCountriesUseCase, purchaseItemUseCase, purchaseOverSeasItemUseCase, getUserInfoUseCase, getKoreanBankListUseCase, getLatestOverseasOrderInfoUseCase, getUserIdentifiedInfoUseCase, savedStateHandle);
  }
}
