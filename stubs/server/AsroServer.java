/*
 * Stand-in for the app's two PHP servers (predictions-host.example and comments-service.example,
 * both under /asro/), which can't be had here: a small working replacement on the JDK's HTTP
 * server. The app reaches it through the JVM's proxy setting (http.proxyHost=127.0.0.1,
 * http.proxyPort=<port>), so no address in the app changes; requests are told apart by path.
 *
 *   {yearly,monthly,weekly}_prediction_calculation.php  rasi=...  -> that division's rows for
 *       that rasi from predictions.tsv beside this file: {"products":[{title,title_image,
 *       view_status,link}, ...]}
 *   images/<name>.png                                   -> placeholder.png beside this file
 *   comment_post.php   user_mail, video_link, video_comment -> kept while the server runs
 *   comment_taken.php  video_link=...                   -> {"products":[{"comment": ...}, ...]},
 *       that video's comments, oldest first
 *
 * Run from the project's root: java stubs/server/AsroServer.java <port>
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsroServer {

    static final Path DIR = Paths.get("stubs", "server");
    static final String PREDICTIONS = "_prediction_calculation.php";

    final HttpServer http;
    final List<String> predictions;
    final byte[] placeholder;
    // video_link, comment, in the order they were posted
    final List<String[]> comments = new ArrayList<>();

    public AsroServer(int port) throws IOException {
        predictions = Files.readAllLines(DIR.resolve("predictions.tsv"), StandardCharsets.UTF_8);
        placeholder = Files.readAllBytes(DIR.resolve("placeholder.png"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/asro/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/asro/".length());
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (name.startsWith("images/")) {
            send(exchange, "image/png", placeholder);
        } else if (name.endsWith(PREDICTIONS)) {
            send(exchange, predictions(name.substring(0, name.length() - PREDICTIONS.length()), form.get("rasi")));
        } else if (name.equals("comment_post.php")) {
            synchronized (comments) {
                comments.add(new String[]{form.get("video_link"), form.get("video_comment")});
            }
            send(exchange, "{\"success\":1}");
        } else if (name.equals("comment_taken.php")) {
            send(exchange, comments(form.get("video_link")));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    String predictions(String division, String rasi) {
        List<String> products = new ArrayList<>();
        String[] columns = predictions.get(0).split("\t");
        for (String line : predictions.subList(1, predictions.size())) {
            String[] row = line.split("\t");
            if (row[0].equals(division) && row[1].equals(rasi)) {
                StringBuilder product = new StringBuilder();
                for (int i = 2; i < columns.length; i++) {
                    product.append(i > 2 ? "," : "").append(quote(columns[i])).append(':').append(quote(row[i]));
                }
                products.add("{" + product + "}");
            }
        }
        return "{\"products\":[" + String.join(",", products) + "]}";
    }

    String comments(String video_link) {
        List<String> products = new ArrayList<>();
        synchronized (comments) {
            for (String[] comment : comments) {
                if (comment[0].equals(video_link)) {
                    products.add("{\"comment\":" + quote(comment[1]) + "}");
                }
            }
        }
        return "{\"products\":[" + String.join(",", products) + "]}";
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    static void send(HttpExchange exchange, String json) throws IOException {
        send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        AsroServer server = new AsroServer(Integer.parseInt(args[0]));
        System.out.println("AsroServer on 127.0.0.1:" + server.port() + "; start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port());
    }
}
