/*
 * Holds one raw resource ID: type byte 0x05, entry 0.
 */
package com.zentevio.apps;

public final class R$raw {
	public static final int flight=0x7f050000;
}
