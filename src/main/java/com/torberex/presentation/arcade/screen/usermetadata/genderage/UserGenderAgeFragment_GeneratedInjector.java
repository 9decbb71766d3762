/*
 * Declares the injection entry point that fills a UserGenderAgeFragment's injected members.
 */
package com.torberex.presentation.arcade.screen.usermetadata.genderage;

public interface UserGenderAgeFragment_GeneratedInjector {
  void injectUserGenderAgeFragment(UserGenderAgeFragment userGenderAgeFragment);
}
