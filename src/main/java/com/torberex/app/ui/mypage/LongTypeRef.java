/*
 * Fixes f0's type argument to Long; ViewModelFactory passes one to j0.b.
 */
package com.torberex.app.ui.mypage;

import n.a.a.f0;

public final class LongTypeRef extends f0<Long> {
}
