package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the PDD gateway and the JD router (affiliate services, not rebuilt): answers a call on
 * 127.0.0.1 with DATA/TYPE.json (or METHOD.json), each {param} in it replaced by the value sent, else 404.
 */
public final class StandInServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> params = new TreeMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], UTF_8), URLDecoder.decode(keyValue[1], UTF_8));
            }
            String name = params.getOrDefault("type", params.get("method"));
            System.out.println(name + " " + params);
            Path file = data.resolve(name + ".json");
            if (Files.exists(file)) {
                String reply = Files.readString(file);
                for (Map.Entry<String, String> param : params.entrySet()) {
                    reply = reply.replace("{" + param.getKey() + "}", param.getValue());
                }
                byte[] body = reply.getBytes(UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
