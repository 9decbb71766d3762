/*
 * Declares the hook through which the component injects the country settings fragment.
 */
package com.torberex.presentation.setting.screen.country;

public interface SettingCountryFragment_GeneratedInjector {
  void injectSettingCountryFragment(SettingCountryFragment settingCountryFragment);
}
