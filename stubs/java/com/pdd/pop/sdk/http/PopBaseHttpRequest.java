package com.pdd.pop.sdk.http;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Stand-in for the PDD pop SDK's request base: the API type and the class that the reply is read into.
 */
@Getter
@RequiredArgsConstructor
public abstract class PopBaseHttpRequest<T extends PopBaseHttpResponse> {
    private final transient String type;
    private final transient Class<T> responseClass;
}
