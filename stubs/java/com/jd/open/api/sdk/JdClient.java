package com.jd.open.api.sdk;

/**
 * Stand-in for JD's open-api SDK client type.
 */
public interface JdClient {
    <T> T execute(JdRequest<T> request) throws JdException;
}
