package com.brareto.scanking.convertor;

public final class R {
  private R() {}
}
