/*
 * Builds a form-encoded query string from keys that may have several values each. Every key and
 * value is encoded with URLEncoder in UTF-8, and the pairs are joined with &.
 */
package com.velnoren.veeaconnect.sdk.data.rest.utils;

import com.velnoren.veeaconnect.sdk.domain.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UrlEncoderUtils {
	private static final String ENCODING = "UTF-8";
	private static final String QUERY_PARAM_FORMAT = "%s=%s";
	private static final String PARAM_DELIMITER = "&";

	private UrlEncoderUtils() {
		throw new UnsupportedOperationException("No instances.");
	}

	public static String encodeParams(Set<Map.Entry<String, List<String>>> nameValuePairs) {
		String result;
		try {
			StringBuilder queryStringBuilder = new StringBuilder();
			for (Map.Entry<String, List<String>> entry : nameValuePairs) {
				// A key is repeated once for each of its values, and a key with an empty list adds
				// nothing. For example, a=[1,2] and "b c"=[x] give a=1&a=2&b+c=x, in the set's
				// iteration order.
				for (String value : entry.getValue()) {
					String queryParam = String.format(QUERY_PARAM_FORMAT, URLEncoder.encode(entry.getKey(), ENCODING), URLEncoder.encode(value, ENCODING));
					queryStringBuilder.append(queryParam);
					queryStringBuilder.append(PARAM_DELIMITER);
				}
			}
			// drop the trailing delimiter, if any
			if (queryStringBuilder.length() >= PARAM_DELIMITER.length()) {
				queryStringBuilder.delete(queryStringBuilder.length() - PARAM_DELIMITER.length(), queryStringBuilder.length());
			}
			result = queryStringBuilder.toString();
		} catch (UnsupportedEncodingException e) {
			Log.e(e);
			// On an encoding failure the partial string is dropped and "" is returned, the same
			// result an empty input set gives.
			result = "";
		}
		return result;
	}

}
