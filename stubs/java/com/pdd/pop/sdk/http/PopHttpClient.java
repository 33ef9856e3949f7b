package com.pdd.pop.sdk.http;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import lombok.RequiredArgsConstructor;
import standin.SignedForm;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PDD pop SDK's client: sends the request's fields, snake_case, as a signed form to
 * the gateway that -Dpdd.gateway.url names, and reads the JSON reply into the request's response class.
 */
@RequiredArgsConstructor
public class PopHttpClient implements PopClient {
    private static final ObjectMapper MAPPER = SignedForm.mapper().setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE);

    private final String clientId;
    private final String clientSecret;

    @Override
    public <T extends PopBaseHttpResponse> T syncInvoke(PopBaseHttpRequest<T> request) throws Exception {
        Map<String, String> params = new HashMap<>();
        MAPPER.valueToTree(request).properties().forEach(e ->
                params.put(e.getKey(), e.getValue().isTextual() ? e.getValue().asText() : e.getValue().toString()));
        params.put("type", request.getType());
        params.put("client_id", clientId);
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("data_type", "JSON");
        String url = System.getProperty("pdd.gateway.url", "https://gw-api.pinduoduo.com/api/router");
        return MAPPER.readValue(SignedForm.post(url, params, clientSecret), request.getResponseClass());
    }
}
