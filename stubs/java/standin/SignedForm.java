package standin;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in helper shared by the PDD and JD SDK stand-ins: the JSON mapper, the sign and the form POST.
 */
public final class SignedForm {

    public static ObjectMapper mapper() {
        return new ObjectMapper().setVisibility(PropertyAccessor.ALL, Visibility.NONE)
                .setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
                .setSerializationInclusion(Include.NON_NULL)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Signs with MD5(secret, sorted keys and values, secret), posts the form and returns the reply;
     * only 200 passes.
     */
    public static String post(String url, Map<String, String> params, String secret) throws Exception {
        Map<String, String> form = new TreeMap<>(params);
        StringBuilder plain = new StringBuilder(secret);
        form.forEach((key, value) -> plain.append(key).append(value));
        byte[] digest = MessageDigest.getInstance("MD5").digest(plain.append(secret).toString().getBytes(UTF_8));
        form.put("sign", HexFormat.of().withUpperCase().formatHex(digest));
        String body = form.entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), UTF_8) + "=" + URLEncoder.encode(e.getValue(), UTF_8))
                .collect(Collectors.joining("&"));
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded;charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new IOException(url + " answered " + response.statusCode());
        }
        return response.body();
    }
}
