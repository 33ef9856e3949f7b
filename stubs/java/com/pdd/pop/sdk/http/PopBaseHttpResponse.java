package com.pdd.pop.sdk.http;

import lombok.Getter;

import java.util.Map;

/**
 * Stand-in for the PDD pop SDK's response base: holds the gateway's error_response, if any.
 */
@Getter
public abstract class PopBaseHttpResponse {
    private Map<String, Object> errorResponse;
}
