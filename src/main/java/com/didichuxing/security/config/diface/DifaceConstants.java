/*
 * Declares a final class whose private constructor blocks instances; it holds no members.
 */
package com.didichuxing.security.config.diface;

public final class DifaceConstants {

  private DifaceConstants() {}
}
