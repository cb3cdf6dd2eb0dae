/*
 * Offers two helpers: a table-driven 64-bit CRC of a string, and a power-of-two bitmap sample size
 * taken from an image's bounds. The static block fills the CRC table once, when the class loads,
 * and Crc64Long reads from it.
 */
package com.zentevio.apps.member.common;

import android.graphics.BitmapFactory;

import java.io.InputStream;

public class Utils {

	private static final long POLY64REV = 0x95AC9329AC4BC9B5L;
	private static final long INITIALCRC = 0xFFFFFFFFFFFFFFFFL;
	private static final long[] CRC_TABLE = new long[256];

	static {
		for (int i = 0; i < 256; i++) {
			long part = i;
			for (int j = 0; j < 8; j++) {
				// Eight shift-and-fold steps per byte value produce that value's table entry,
				// folding in POLY64REV whenever the low bit is set.
				part = (part >> 1) ^ (((int) part & 1) != 0 ? POLY64REV : 0);
			}
			CRC_TABLE[i] = part;
		}
	}

	/**
	 * 字符串的64位CRC，作缓存的键
	 */
	public static long Crc64Long(String in) {
		// Null and empty input both return 0 without hashing, so they share one key.
		if (in == null || in.length() == 0) {
			return 0;
		}
		long crc = INITIALCRC;
		for (int i = 0; i < in.length(); i++) {
			char c = in.charAt(i);
			// Each char is fed in as two bytes, the low byte and then the high byte, so both
			// halves of a non-ASCII character change the result.
			crc = CRC_TABLE[(((int) crc) ^ (c & 0xff)) & 0xff] ^ (crc >> 8);
			crc = CRC_TABLE[(((int) crc) ^ (c >> 8)) & 0xff] ^ (crc >> 8);
		}
		return crc;
	}

	/**
	 * 读图片尺寸（读完流），算出不超过 maxWidth x maxHeight 的 2 的幂次采样率
	 */
	public static int computeSampleSize(InputStream in, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
		// kept; the stream is read, so the caller needs a fresh stream to decode the image itself.
		BitmapFactory.decodeStream(in, null, options);
		int sampleSize = 1;
		// Example: for 4000x3000 with a 1000x1000 limit the size goes 1, 2, 4; at 4 the image is
		// 1000x750, which fits, so 4 is returned.
		while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
			sampleSize *= 2;
		}
		return sampleSize;
	}
}
