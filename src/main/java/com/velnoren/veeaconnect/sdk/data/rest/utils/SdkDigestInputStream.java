/*
 * Makes skipped bytes still count toward the digest. Instead of letting the wrapped stream jump
 * ahead, skip reads the bytes through read, so they update the MessageDigest.
 */
package com.velnoren.veeaconnect.sdk.data.rest.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public class SdkDigestInputStream extends DigestInputStream {
	private static final int SKIP_BUF_SIZE = 2048;

	public SdkDigestInputStream(InputStream stream, MessageDigest digest) {
		super(stream, digest);
	}

	@Override
	public final long skip(long numOfBytes) throws IOException {
		if (numOfBytes <= 0) {
			return numOfBytes;
		}
		// Reading in chunks of at most 2048 bytes keeps the buffer small for any skip length.
		byte[] bytes = new byte[(int) Math.min(SKIP_BUF_SIZE, numOfBytes)];
		long remainingNumOfBytes = numOfBytes;
		while (remainingNumOfBytes > 0) {
			int len = read(bytes, 0, (int) Math.min(remainingNumOfBytes, bytes.length));
			if (len == -1) {
				// At end of stream this returns -1 if nothing was skipped, otherwise the count
				// skipped. For example, skip(5000) over 3000 remaining bytes reads 2048, then 952,
				// and returns 3000.
				return remainingNumOfBytes == numOfBytes ? -1 : numOfBytes-remainingNumOfBytes;
			}
			remainingNumOfBytes -= len;
		}
		if (remainingNumOfBytes != 0)  {
			throw new IllegalStateException("remaining number of bytes is not 0!");
		}
		return numOfBytes;
	}


}
