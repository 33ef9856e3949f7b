package com.jd.open.api.sdk;

import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.RequiredArgsConstructor;
import standin.SignedForm;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Stand-in for JD's open-api SDK client: sends the request's fields as JSON in a signed form to
 * serverUrl, or to -Djd.server.url where that is given, and reads the JSON reply into the response class.
 */
@RequiredArgsConstructor
public class DefaultJdClient implements JdClient {
    private static final ObjectMapper MAPPER = SignedForm.mapper();

    private final String serverUrl;
    private final String accessToken;
    private final String appKey;
    private final String appSecret;

    @Override
    public <T> T execute(JdRequest<T> request) throws JdException {
        try {
            Map<String, String> params = Map.of("method", request.getApiMethod(), "app_key", appKey,
                    "access_token", accessToken, "v", "1.0",
                    "timestamp", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    "360buy_param_json", MAPPER.writeValueAsString(request));
            // Reading jd.server.url is this stub's own; JD's client posts to serverUrl.
            String reply = SignedForm.post(System.getProperty("jd.server.url", serverUrl), params, appSecret);
            return MAPPER.readValue(reply, request.getResponseClass());
        } catch (Exception e) {
            throw new JdException(e);
        }
    }
}
