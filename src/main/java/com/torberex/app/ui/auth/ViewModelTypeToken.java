package com.torberex.app.ui.auth;

import androidx.lifecycle.b0;

import n.a.a.f0;

/**
 * Type reference for view models.
 */
public final class ViewModelTypeToken extends f0<b0> {
}
