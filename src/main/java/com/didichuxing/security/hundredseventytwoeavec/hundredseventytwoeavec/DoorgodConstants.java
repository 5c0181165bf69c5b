/*
 * Declares a final class whose private constructor blocks instances; it holds no members.
 */
package com.didichuxing.security.hundredseventytwoeavec.hundredseventytwoeavec;

public final class DoorgodConstants {

  private DoorgodConstants() {}
}
