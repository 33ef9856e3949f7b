package com.jd.open.api.sdk;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Stand-in for JD's open-api SDK request base: the API method and the class that the reply is read into.
 */
@Getter
@RequiredArgsConstructor
public abstract class JdRequest<T> {
    private final transient String apiMethod;
    private final transient Class<T> responseClass;
}
