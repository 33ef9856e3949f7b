package com.pdd.pop.sdk.http;

/**
 * Stand-in for the PDD pop SDK's client type.
 */
public interface PopClient {
    <T extends PopBaseHttpResponse> T syncInvoke(PopBaseHttpRequest<T> request) throws Exception;
}
