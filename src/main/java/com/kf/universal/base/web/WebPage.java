/*
 * Empty class with no fields or methods; it only declares the type.
 */
package com.kf.universal.base.web;

public class WebPage {
}
