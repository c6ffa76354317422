package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: an HTTP server on loopback that serves the files of a data folder
 * (the API's JSON documents as they are, images, playlists, the update APK) under their paths.
 * A missing file answers 404 with a JSON error body; a "Range: bytes=N-" request gets the rest
 * of the file from N. Each request line and its headers go to
 * standard output. Usage: BackendServer PORT DATA_DIR
 */
public final class BackendServer {
    public final HttpServer server;
    public final Path root;

    public BackendServer(int port, File dataDir) throws IOException {
        root = dataDir.toPath().toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        StringBuilder log = new StringBuilder(exchange.getRequestMethod()).append(' ')
                .append(exchange.getRequestURI()).append(' ').append(exchange.getProtocol());
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            log.append("\n  ").append(header.getKey()).append(": ").append(String.join(", ", header.getValue()));
        }
        System.out.println(log);
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            String error = "{\"message\":\"Not found: " + exchange.getRequestURI().getPath() + "\"}";
            send(exchange, 404, "application/json", error.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            // A download resumes from the byte offset it asks for.
            int from = Math.min(body.length, Integer.parseInt(range.substring(6, range.length() - 1)));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            send(exchange, 206, contentType(file.getFileName().toString()), Arrays.copyOfRange(body, from, body.length));
            return;
        }
        send(exchange, 200, contentType(file.getFileName().toString()), body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(Integer.parseInt(args[0]), new File(args[1])).start();
        System.out.println("Backend stand-in at " + backend.baseUrl() + " serving " + backend.root);
    }
}
