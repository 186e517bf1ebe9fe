/*
 * Computes a lowercase hex HMAC-SHA512 of a string, keyed with the constant held in this class.
 * hashString is the public entry point; it passes that key to the keyed helper, which computes the
 * MAC bytes and turns them into text with bytesToHexString.
 */
package com.velnoren.veeaconnect.sdk.data.rest.utils;

import com.velnoren.veeaconnect.sdk.domain.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HashUtils {

	private static final String HMAC_TYPE = "hmacSHA512";
	private static final String HASH_KEY = "<HASH_KEY>";
	private static final String UTF_8 = "UTF-8";

	private HashUtils() {
		throw new UnsupportedOperationException("No instances.");
	}

	public static String hashString(String original) {
		return hashStringUsingKey(original, HASH_KEY);
	}

	private static String hashStringUsingKey(String rawPassword, String key) {
		// The result stays empty if encoding, algorithm lookup or key setup fails, so after the
		// error is logged the caller gets "" rather than an exception.
		String convertedMacData = "";
		try {
			byte[] rawBytes = rawPassword.getBytes(UTF_8);
			byte[] keyStr = key.getBytes(UTF_8);
			SecretKeySpec secretKey = new SecretKeySpec(keyStr, HMAC_TYPE);
			Mac sha512HMAC = Mac.getInstance(HMAC_TYPE);
			sha512HMAC.init(secretKey);
			byte[] macData = sha512HMAC.doFinal(rawBytes);
			convertedMacData = bytesToHexString(macData);

		} catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException exception) {
			Log.e(exception);
		}
		return convertedMacData;
	}

	/**
	 * %02x writes each byte as two lowercase hex digits and treats negative bytes as unsigned, so
	 * -1 gives "ff" and 10 gives "0a". A 64-byte SHA-512 MAC therefore yields 128 characters.
	 */
	static String bytesToHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);

		Formatter formatter = new Formatter(sb);
		for (byte b : bytes) {
			formatter.format("%02x", b);
		}

		return sb.toString();
	}


}
