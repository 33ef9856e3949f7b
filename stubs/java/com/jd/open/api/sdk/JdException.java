package com.jd.open.api.sdk;

/**
 * Stand-in for JD's open-api SDK exception: any failure of a call.
 */
public class JdException extends Exception {
    public JdException(Throwable cause) {
        super(cause);
    }
}
