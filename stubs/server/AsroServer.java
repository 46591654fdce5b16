/*
 * Stand-in for the app's two PHP servers (predictions-host.example and comments-service.example,
 * both under /asro/), which can't be had here: a small working replacement on the JDK's HTTP
 * server. The app reaches it through the JVM's proxy setting (http.proxyHost=127.0.0.1,
 * http.proxyPort=<port>), so no address in the app changes; requests are told apart by path.
 * The comments go over HTTPS only: https.proxyHost=127.0.0.1, https.proxyPort=<tunnel port> reach
 * a tunnel (CONNECT) to the same handler behind TLS, with a self-signed certificate for
 * comments-service.example that keytool makes at each start; a client trusts it through tls().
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
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class AsroServer {

    static final Path DIR = Paths.get("stubs", "server");
    static final String PREDICTIONS = "_prediction_calculation.php";
    static final char[] PASSWORD = "asro-stand-in".toCharArray();

    final HttpServer http;
    final HttpsServer https;
    final ServerSocket tunnel;
    final SSLContext tls;
    final Path store;
    final List<String> predictions;
    final byte[] placeholder;
    // video_link, comment, in the order they were posted
    final List<String[]> comments = new ArrayList<>();

    public AsroServer(int port) throws Exception {
        predictions = Files.readAllLines(DIR.resolve("predictions.tsv"), StandardCharsets.UTF_8);
        placeholder = Files.readAllBytes(DIR.resolve("placeholder.png"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/asro/", this::handle);
        http.start();

        store = Files.createTempDirectory("asro").resolve("server.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "server", "-keyalg", "EC", "-dname", "CN=comments-service.example",
                "-ext", "SAN=dns:comments-service.example", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.toString(), "-storepass", new String(PASSWORD)).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/asro/", this::handle);
        https.start();

        tunnel = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket client = tunnel.accept();
                    new Thread(() -> connect(client)).start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int tunnelPort() {
        return tunnel.getLocalPort();
    }

    /** Trusts this server's certificate: for a client's HttpsURLConnection.setDefaultSSLSocketFactory. */
    public SSLContext tls() {
        return tls;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        try {
            tunnel.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** Answers a proxy's CONNECT request, then passes bytes both ways between the client and the HTTPS server. */
    void connect(Socket client) {
        try (Socket from = client; Socket to = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            InputStream in = from.getInputStream();
            // skip the request line and headers, up to the empty line
            for (int b, ends = 0; ends < 4 && (b = in.read()) != -1; ) {
                ends = (b == '\r' || b == '\n') ? ends + 1 : 0;
            }
            from.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(to.getOutputStream());
                    to.shutdownOutput();
                } catch (IOException e) {
                    // the other side closed
                }
            });
            up.start();
            to.getInputStream().transferTo(from.getOutputStream());
            up.join();
        } catch (IOException | InterruptedException e) {
            // the client or the server closed
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/asro/".length());
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        boolean secure = exchange instanceof HttpsExchange;
        if (name.startsWith("images/")) {
            send(exchange, "image/png", placeholder);
        } else if (name.endsWith(PREDICTIONS)) {
            send(exchange, predictions(name.substring(0, name.length() - PREDICTIONS.length()), form.get("rasi")));
        } else if (secure && name.equals("comment_post.php")) {
            synchronized (comments) {
                comments.add(new String[]{form.get("video_link"), form.get("video_comment")});
            }
            send(exchange, "{\"success\":1}");
        } else if (secure && name.equals("comment_taken.php")) {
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

    public static void main(String[] args) throws Exception {
        AsroServer server = new AsroServer(Integer.parseInt(args[0]));
        System.out.println("AsroServer on 127.0.0.1:" + server.port() + "; start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port()
                + " (comments: -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + server.tunnelPort() + " -Djavax.net.ssl.trustStore=" + server.store
                + " -Djavax.net.ssl.trustStorePassword=" + new String(PASSWORD) + ")");
    }
}
