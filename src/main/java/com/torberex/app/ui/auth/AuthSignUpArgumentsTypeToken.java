package com.torberex.app.ui.auth;

import n.a.a.f0;

/**
 * Type reference for {@link AuthSignUpArguments}.
 */
public final class AuthSignUpArgumentsTypeToken extends f0<AuthSignUpArguments> {
}
