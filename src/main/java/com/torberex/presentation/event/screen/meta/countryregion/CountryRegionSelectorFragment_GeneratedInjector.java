/*
 * Declares the one method a dependency component implements to inject a
 * CountryRegionSelectorFragment.
 */
package com.torberex.presentation.event.screen.meta.countryregion;

public interface CountryRegionSelectorFragment_GeneratedInjector {
  void injectCountryRegionSelectorFragment(
      CountryRegionSelectorFragment countryRegionSelectorFragment);
}
