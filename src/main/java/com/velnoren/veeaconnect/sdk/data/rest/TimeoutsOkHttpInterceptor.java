/*
 * Lets a single request change its connect, read or write timeout by sending a whole number of
 * seconds in the matching x-scene header. It replaces the client's defaults for that call only.
 */
package com.velnoren.veeaconnect.sdk.data.rest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class TimeoutsOkHttpInterceptor implements Interceptor {
    public static final String CONNECT_TIMEOUT = "x-scene-connect-timeout";
    public static final String READ_TIMEOUT = "x-scene-read-timeout";
    public static final String WRITE_TIMEOUT = "x-scene-write-timeout";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String connectNew = request.header(CONNECT_TIMEOUT);
        String readNew = request.header(READ_TIMEOUT);
        String writeNew = request.header(WRITE_TIMEOUT);

        // Absent or blank headers keep the defaults, and a non-numeric value makes
        // Integer.parseInt throw. For example, "x-scene-read-timeout: 90" gives a 90-second read
        // timeout.
        if(StringUtils.isNotBlank(connectNew)) {
            chain = chain.withConnectTimeout(Integer.parseInt(connectNew), TimeUnit.SECONDS);
        }

        if(StringUtils.isNotBlank(readNew)) {
            chain = chain.withReadTimeout(Integer.parseInt(readNew), TimeUnit.SECONDS);
        }

        if(StringUtils.isNotBlank(writeNew)) {
            chain = chain.withWriteTimeout(Integer.parseInt(writeNew), TimeUnit.SECONDS);
        }

        // The request is forwarded unchanged, so the x-scene headers are still sent to the server.
        return chain.proceed(request);
    }
}
