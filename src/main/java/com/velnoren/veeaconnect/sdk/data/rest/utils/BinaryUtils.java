package com.velnoren.veeaconnect.sdk.data.rest.utils;

public final class BinaryUtils {

	private BinaryUtils() {
		throw new UnsupportedOperationException("No instances.");
	}

	/**
	 * Lower-case hex, two digits per byte: {-1, 10} gives "ff0a".
	 */
	public static String toHex(byte[] bytes) {
		return HashUtils.bytesToHexString(bytes);
	}
}
