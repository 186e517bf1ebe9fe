package com.velnoren.veeaconnect.example;

import com.velnoren.veeaconnect.sdk.domain.Log;

/**
 * The app's logger: writes to standard output. Debug lines are written only when asked for.
 */
public class ConsoleLogger implements Log.Logger {
    private final boolean debug;

    public ConsoleLogger(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void d(String tag, String message, Object... messageArguments) {
        if (debug) {
            System.out.println("D/" + tag + ": " + format(message, messageArguments));
        }
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        System.out.println("E/" + tag + ": " + message + (throwable == null ? "" : " " + throwable));
    }

    @Override
    public void e(String tag, Throwable throwable) {
        System.out.println("E/" + tag + ": " + throwable);
    }

    /**
     * The arguments are formatted into the message when there are any (String.format).
     */
    private static String format(String message, Object... messageArguments) {
        if (messageArguments == null || messageArguments.length == 0) {
            return message;
        }
        try {
            return String.format(message, messageArguments);
        } catch (RuntimeException e) {
            return message;
        }
    }
}
