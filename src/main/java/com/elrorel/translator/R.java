package com.elrorel.translator;

public final class R {

  private R() {}
}
