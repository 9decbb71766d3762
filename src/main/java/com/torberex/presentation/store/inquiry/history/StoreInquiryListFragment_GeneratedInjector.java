package com.torberex.presentation.store.inquiry.history;

/**
 * Declares one void method that receives a StoreInquiryListFragment so its dependencies can be
 * injected.
 */
public interface StoreInquiryListFragment_GeneratedInjector {
  void injectStoreInquiryListFragment(StoreInquiryListFragment storeInquiryListFragment);
}
