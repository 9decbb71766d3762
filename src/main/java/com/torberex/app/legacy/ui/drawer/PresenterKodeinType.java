/*
 * Type token that lets Kodein look up the Dependency binding used by the ringtone presenter.
 */
package com.torberex.app.legacy.ui.drawer;

import com.torberex.app.di.Dependency;

import org.kodein.di.TypeReference;

public final class PresenterKodeinType extends TypeReference<Dependency> {
}
