package com.torberex.presentation.common_compose;

public final class R {
  private R() {
  }
}
