/*
 * Adds Scene identification headers to each outgoing OkHttp request and, for a signed-in user with
 * an HMAC token, signs it. intercept reads the current user from UserInfoStore: with no user only
 * the OS and version headers are added, otherwise buildAuthenticatedRequest also adds user,
 * timestamp, algorithm, content-hash and merchant headers. Signing hashes the payload with
 * SHA-256, builds a canonical request from method, path, query, selected headers, the
 * signed-header list and that hash, then hashes it and wraps the hash with the algorithm name and
 * timestamp. That string is signed with HMAC-SHA256 under the user's token and sent hex-encoded in
 * X-Scene-Hmac.
 */
package com.velnoren.veeaconnect.sdk.data.rest;

import com.velnoren.veeaconnect.sdk.data.rest.utils.BinaryUtils;
import com.velnoren.veeaconnect.sdk.data.rest.utils.SdkDigestInputStream;
import com.velnoren.veeaconnect.sdk.data.rest.utils.UrlEncoderUtils;
import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.DigestInputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class AuthOkHttpInterceptor implements Interceptor {

    private static final String DEFAULT_ENCODING = "UTF-8";
    private static final String LINE_SEPARATOR = System.lineSeparator();
    private static final Charset UTF8 = Charset.forName(DEFAULT_ENCODING);
    private static final String ALGO_NAME = "SHA-256";
    private static final String HMAC_ALGO_NAME = "HmacSHA256";

    private static final String OS_TYPE_VAL = "Android";
    /**
     * Sent as X-Scene-Signed-Headers, appended verbatim to the canonical request, and split on ';'
     * to choose which request headers are copied into the canonical header block.
     */
    private static final String HEADER_VAL_LIST = "x-scene-algo;x-scene-content-hash;x-scene-hmac-algo;x-scene-signed-headers;" +
            "x-scene-timestamp;x-scene-OS;x-scene-Version;x-scene-user";

    private final UserInfoStore userInfoStore;
    private final String osVersionVal;
    private final boolean isDebug;

    /**
     * osVersionName is sent as X-Scene-Version on both anonymous and authenticated requests;
     * isDebug only decides whether IOExceptions keep their own message.
     */
    public AuthOkHttpInterceptor(final UserInfoStore userInfoStore, final String osVersionName, final boolean isDebug) {
        this.userInfoStore = userInfoStore;
        this.osVersionVal = osVersionName;
        this.isDebug = isDebug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request orgRequest = chain.request();
        CurrentUser currentUser = userInfoStore.getAuthenticatedUserInfo();
        // Outside debug builds any IOException from building or sending the request is rethrown
        // with a generic message, keeping the original as its cause.
        try {
            return currentUser == null ? interceptAnonymousUserRequest(chain, orgRequest) : interceptAuthenticatedUserRequest(chain, orgRequest, currentUser);
        } catch (IOException e) {
            if (!isDebug)
                throw new IOException("Connectivity issue occurred", e);
            else
                throw e;
        }
    }

    private Response interceptAuthenticatedUserRequest(final Chain chain, final Request orgRequest, final CurrentUser currentUser) throws IOException {
        Request newRequest = buildAuthenticatedRequest(orgRequest, currentUser);
        return chain.proceed(newRequest);
    }

    private Request buildAuthenticatedRequest(final Request orgRequest, final CurrentUser currentUser) throws UnsupportedEncodingException {
        String userId = String.valueOf(currentUser.getUserId());
        String secretKey = currentUser.getHmacToken();
        // For a POST with no body this is the hash of the encoded query parameters, otherwise of
        // the body text; the same hex value goes into both the header and the canonical request.
        String hashedContent = getContentHash(orgRequest, ALGO_NAME);
        // Milliseconds since the epoch; one value is used for the header and for the string to
        // sign, so the server can rebuild the same string.
        long timestamp = System.currentTimeMillis();
        long defaultMerchant = userInfoStore.getDefaultMerchant();

        // addHeader appends rather than replaces, so a header of the same name already on the
        // original request keeps its value alongside the new one.
        Request.Builder builder = orgRequest.newBuilder()
                .addHeader(HeadersContract.X_SCENE_USER, userId)
                .addHeader(HeadersContract.X_SCENE_TIMESTAMP, String.valueOf(timestamp))
                .addHeader(HeadersContract.X_SCENE_ALGO, ALGO_NAME)
                .addHeader(HeadersContract.X_SCENE_CONTENT_HASH, hashedContent)
                .addHeader(HeadersContract.X_SCENE_SIGNED_HEADER, HEADER_VAL_LIST)
                .addHeader(HeadersContract.X_SCENE_OS, OS_TYPE_VAL)
                .addHeader(HeadersContract.X_SCENE_VERSION, osVersionVal)
                .addHeader(HeadersContract.X_SCENE_HMAC_ALGO, HMAC_ALGO_NAME);

        // A default merchant of 0 leaves X-Scene-Merchant untouched; otherwise a non-empty
        // merchant already on the request wins and the default fills in only when it is absent or
        // empty, using header() so exactly one value remains.
        if (defaultMerchant != 0) {
            if (orgRequest.header(HeadersContract.X_SCENE_MERCHANT) != null && !"".equals(orgRequest.header(HeadersContract.X_SCENE_MERCHANT))) {
                builder.header(HeadersContract.X_SCENE_MERCHANT, orgRequest.header(HeadersContract.X_SCENE_MERCHANT));
            } else {
                builder.header(HeadersContract.X_SCENE_MERCHANT, String.valueOf(defaultMerchant));
            }
        }

        Request newRequest = builder.build();


        // without an HMAC token the request is sent unsigned
        if (secretKey == null) return newRequest.newBuilder().build();


        // Signed over newRequest so the added headers and chosen merchant are part of the
        // canonical request; X-Scene-Hmac itself is added afterwards and is not covered.
        String signature = getSignatureImmediate(newRequest, hashedContent, ALGO_NAME, HMAC_ALGO_NAME, String.valueOf(timestamp), secretKey);

        return newRequest.newBuilder()
                .addHeader(HeadersContract.X_SCENE_HMAC, signature).build();
    }

    /**
     * Anonymous requests carry only the OS and version headers and no signature.
     */
    private Response interceptAnonymousUserRequest(final Chain chain, final Request orgRequest) throws IOException {
        Request newRequest = orgRequest.newBuilder()
                .addHeader(HeadersContract.X_SCENE_OS, OS_TYPE_VAL)
                .addHeader(HeadersContract.X_SCENE_VERSION, osVersionVal)
                .build();

        return chain.proceed(newRequest);
    }

    /**
     * Canonical request, then string to sign, then HMAC over it, then hex; hashedContent is reused
     * rather than recomputed so it matches the header already set.
     */
    private String getSignatureImmediate(Request request, String hashedContent, String algo, String hmacAlgo, String timeStamp, String secretKey) throws UnsupportedEncodingException {
        String standardizedRequest = getStandardizedRequest(request, hashedContent);
        String stringToSign = createStringToSign(standardizedRequest, algo, timeStamp);
        return BinaryUtils.toHex(computeSignature(stringToSign, secretKey, hmacAlgo));
    }

    /**
     * The payload stream is a ByteArrayInputStream, so reset rewinds it to the start after hashing
     * has drained it.
     */
    private String getContentHash(final Request request, String algorithm) {
        InputStream payloadStream = getBinaryRequestPayloadStream(request);
        final String contentHash = BinaryUtils.toHex(hash(payloadStream, algorithm));

        try {
            payloadStream.reset();
        } catch (IOException e) {
            Log.e(e);
        }
        return contentHash;
    }

    /**
     * Reads the stream in 1024-byte chunks; the digest wrapper updates the digest on every read,
     * so the loop only needs to run to end of stream. Returns an empty array if reading fails or
     * the algorithm is unknown.
     */
    private byte[] hash(InputStream input, final String algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);

            DigestInputStream digestInputStream = new SdkDigestInputStream(input, md);
            byte[] buffer = new byte[1024];
            for (int read = digestInputStream.read(buffer); read > -1; read = digestInputStream
                    .read(buffer)) {
                // drain the stream
            }
            return digestInputStream.getMessageDigest().digest();
        } catch (IOException | NoSuchAlgorithmException e) {
            Log.e(e);
            return new byte[0];
        }
    }

    /**
     * Example: null or "" gives "/", "v1/items" gives "/v1/items", and "/v1/items" is returned
     * unchanged.
     */
    private String getStandardizedResourcePath(String resourcePath) {
        if (resourcePath == null || resourcePath.isEmpty()) {
            return "/";
        } else if (resourcePath.charAt(0) == '/') {
            return resourcePath;
        } else {
            return '/' + resourcePath;
        }
    }

    /**
     * If hashing fails the whole string to sign is empty and the HMAC is computed over "". Example
     * with timestamp 12345: "SHA-256", "12345" and the hex hash of the canonical request, joined
     * by the platform line separator.
     */
    private String createStringToSign(String standardizedRequest, String algo, String timeStampEpoch) {
        byte[] hasedRequest = hash(standardizedRequest, algo);
        if (hasedRequest.length == 0) {
            return "";
        }
        return algo + LINE_SEPARATOR
                + timeStampEpoch + LINE_SEPARATOR
                + BinaryUtils.toHex(hasedRequest);
    }

    /**
     * Both the string to sign and the token are taken as UTF-8 bytes; the token bytes are the HMAC
     * key directly.
     */
    private byte[] computeSignature(String stringToSign, String secretKey, String hmacAlgo) throws UnsupportedEncodingException {
        return sign(stringToSign.getBytes(DEFAULT_ENCODING), secretKey.getBytes(DEFAULT_ENCODING), hmacAlgo);
    }

    /**
     * Keeps the request headers whose lowercased name is in HEADER_VAL_LIST, sorts them
     * case-insensitively, and writes one "name:value" line per value ending in '\n', with the name
     * lowercased and runs of whitespace collapsed to one space. A name with no entry in the header
     * multimap adds nothing.
     */
    private String getStandardizedHeaderString(Request request) {
        String[] signedHeadersArray = HEADER_VAL_LIST.split("\\;");
        Set<String> signedHeadersSet = new HashSet<>(Arrays.asList(signedHeadersArray));


        List<String> headersToSign = new ArrayList<>();
        for (String header : getHeaderKeySet(request.headers())) {
            if (signedHeadersSet.contains(header.toLowerCase(Locale.US))) {
                headersToSign.add(header);
            }

        }
        Collections.sort(headersToSign, String.CASE_INSENSITIVE_ORDER);

        Map<String, List<String>> requestHeaders = getRequestHeaders(request.headers());
        StringBuilder buffer = new StringBuilder();
        for (String header : headersToSign) {
            String key = header.toLowerCase(Locale.US).replaceAll("\\s+", " ");
            List<String> values = requestHeaders.get(header);
            if (values != null) {
                for (String value : values) {
                    buffer.append(key).append(':').append(value.replaceAll("\\s+", " ")).append('\n');
                }
            }
        }
        return buffer.toString();
    }

    private String[] getHeaderKeySet(Headers headers) {
        Set<String> keyset = headers.names();
        return keyset.toArray(new String[keyset.size()]);
    }

    private Map<String, List<String>> getRequestHeaders(Headers headers) {
        return headers.toMultimap();
    }

    /**
     * Returns the decoded query map, or null if decoding throws.
     */
    private Map<String, List<String>> getQueryStringFromRequest(Request request) {
        Map<String, List<String>> splitRes = null;
        try {
            splitRes = splitQuery(request.url());
        } catch (UnsupportedEncodingException e) {
            Log.e(e);
        }
        return splitRes;
    }

    private String getRequestPath(Request request) {
        return request.url().encodedPath();
    }

    /**
     * Splits the raw encoded query on '&' and URL-decodes each name and value, keeping first-seen
     * name order and every repeated value. Example: "a=1&b&a=" gives a:["1",""] and b:[""]; a pair
     * with no '=' or with '=' first keeps its raw text as the name and gets "" as value.
     */
    private static Map<String, List<String>> splitQuery(HttpUrl url) throws UnsupportedEncodingException {
        final Map<String, List<String>> queryPairs = new LinkedHashMap<>();

        final String[] pairs;

        if (url.encodedQuery() != null) {
            pairs = url.encodedQuery().split("&");
        } else {
            pairs = new String[0];
        }
        for (String pair : pairs) {
            int idx = pair.indexOf('=');
            final String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), DEFAULT_ENCODING) : pair;
            if (!queryPairs.containsKey(key)) {
                queryPairs.put(key, new LinkedList<>());
            }
            final String value = idx > 0 && pair.length() > idx + 1 ?
                    URLDecoder.decode(pair.substring(idx + 1), DEFAULT_ENCODING) : "";
            queryPairs.get(key).add(value);
        }
        return queryPairs;
    }

    /**
     * Returns null when there are no query parameters; the caller turns that into an empty
     * payload.
     */
    private String encodeParameters(Request request) {
        final Map<String, List<String>> requestParams = getQueryStringFromRequest(request);
        if (requestParams.isEmpty()) {
            return null;
        }
        return UrlEncoderUtils.encodeParams(requestParams.entrySet());
    }

    /**
     * Six parts joined by the platform line separator: method, path, query string, header block,
     * signed-header list and content hash. The server has to rebuild exactly this text for the
     * signatures to match.
     */
    private String getStandardizedRequest(Request request, String hashedContent) throws UnsupportedEncodingException {

        String canonicalPath = getRequestPath(request);
        StringBuilder standardizedRequestBuilder = new StringBuilder(request.method());
        standardizedRequestBuilder
                .append(LINE_SEPARATOR).append(getStandardizedResourcePath(canonicalPath))
                .append(LINE_SEPARATOR).append(getStandardizedQueryString(request))
                .append(LINE_SEPARATOR).append(getStandardizedHeaderString(request))
                .append(LINE_SEPARATOR).append(HEADER_VAL_LIST)
                .append(LINE_SEPARATOR).append(hashedContent);
        Log.d("Auth headers (standardized req after)\n", standardizedRequestBuilder.toString());
        return standardizedRequestBuilder.toString();
    }

    /**
     * Returns an empty array if the algorithm is unavailable or the key is rejected.
     */
    private byte[] sign(byte[] data, byte[] key, String algorithm) {
        try {
            final Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            return mac.doFinal(data);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Log.e(e);
        }

        return new byte[0];
    }

    /**
     * Hashes the UTF-8 bytes of the text; returns an empty array if the algorithm is unavailable.
     */
    private static byte[] hash(String text, String algorithm) {

        try {

            final MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(text.getBytes(UTF8));
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            Log.e(e);
        }
        return new byte[0];
    }

    /**
     * For a POST without a body the parameters are already covered by the content hash, so the
     * query part of the canonical request is empty.
     */
    private String getStandardizedQueryString(Request request) {
        if (usePayloadForQueryParameters(request)) {
            return "";
        }

        return getStandardizedQueryString(getQueryStringFromRequest(request));
    }

    /**
     * Names are sorted in case-sensitive String order and each name's values are sorted, with null
     * becoming "". Values are joined as splitQuery decoded them. Example: {b:["2","1"], a:["x"]}
     * gives "a=x&b=1&b=2".
     */
    private String getStandardizedQueryString(Map<String, List<String>> parameters) {

        SortedMap<String, List<String>> sorted = new TreeMap<String, List<String>>();

        for (Map.Entry<String, List<String>> entry : parameters.entrySet()) {
            String encodedParamName = entry.getKey();
            List<String> paramValues = entry.getValue();
            List<String> encodedValues = new ArrayList<>();

            for (String value : paramValues) {
                if (value == null) {
                    encodedValues.add("");
                } else {
                    encodedValues.add(value);
                }
            }

            Collections.sort(encodedValues);
            sorted.put(encodedParamName, encodedValues);
        }

        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : sorted.entrySet()) {
            for (String value : entry.getValue()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(entry.getKey()).append('=').append(value);
            }
        }
        return result.toString();
    }

    /**
     * A POST with no body hashes its encoded query parameters as the payload; every other request
     * hashes its body text.
     */
    private InputStream getBinaryRequestPayloadStream(Request request) {
        if (usePayloadForQueryParameters(request)) {
            String encodedParameters = encodeParameters(request);
            if (encodedParameters == null) {
                return new ByteArrayInputStream(new byte[0]);
            }
            return new ByteArrayInputStream(encodedParameters.getBytes(UTF8));
        }
        return getBinaryRequestPayloadStreamWithoutQueryParams(request);
    }

    /**
     * Only a POST whose body is null counts; a POST with an empty body still uses the body path.
     */
    private boolean usePayloadForQueryParameters(Request request) {
        boolean requestIsPost = request.method().equals("POST");
        boolean requestHasNoPayload = request.body() == null;
        return requestIsPost && requestHasNoPayload;
    }

    /**
     * Returns null for a missing body, a multipart body, or a content type without a charset
     * parameter. For example, "application/json" alone yields null, so the content hash covers an
     * empty payload. Write failures become unchecked exceptions.
     */
    private static String bodyAsString(final RequestBody body) {
        if (body == null || body instanceof MultipartBody) {
            return null;
        } else {
            try {
                final Buffer buffer = new Buffer();
                body.writeTo(buffer);
                if (body.contentType() == null || body.contentType().charset() == null) {
                    return null;
                }
                return buffer.readString(body.contentType().charset());
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Re-encodes the body text with its declared charset into a ByteArrayInputStream, which
     * supports mark, so getContentHash can rewind it; exceptions here are only logged.
     */
    private InputStream getBinaryRequestPayloadStreamWithoutQueryParams(Request request) {

        InputStream is = null;
        try {
            RequestBody requestBody = request.body();
            String requestPayloadString = bodyAsString(requestBody);

            if (requestPayloadString == null) {
                return new ByteArrayInputStream(new byte[0]);
            }

            is = new ByteArrayInputStream(requestPayloadString.getBytes(requestBody.contentType().charset()));
            if (is.markSupported())
                return is;
            return null;

        } catch (Exception e) {
            Log.e(e);
        }
        return is;
    }
}
