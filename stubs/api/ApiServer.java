package api;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the app's server (api.php, which is not to be had): answers
 * GET /api.php?type=T with the JSON object stored under T in a data file, read anew on each
 * request, and 404 for a type that the file does not hold.
 */
public class ApiServer {

    public static HttpServer start(int port, String dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api.php", exchange -> {
            String type = "";
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("type=")) {
                    type = pair.substring("type=".length());
                }
            }
            JSONObject answer;
            try {
                String data = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
                answer = new JSONObject(data).optJSONObject(type);
            } catch (JSONException e) {
                throw new IOException("bad data file " + dataFile, e);
            }
            byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
