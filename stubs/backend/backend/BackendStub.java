/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * speaks the app's plain-text CSV protocol (one record per line, RFC-4180 quoting), keeps
 * everything it is sent in memory (BackendState) and serves uploaded files back.
 *
 *   BackendStub stub = BackendStub.start();     // free port on 127.0.0.1, seed from seed.csv
 *   stub.baseUrl();                             // "http://127.0.0.1:<port>/" (API paths hang
 *                                               //  off it: users/activate, messages/getMessage...)
 *   stub.set("stage", "2");                     // the operator changes a setting of seed.csv
 *   stub.stop();
 *
 * The seed file is stubs/backend/seed.csv (relative to the working directory), or the file named
 * by the system property backend.seed, or the one given to start(Path). Uploads are served at
 * <baseUrl>media/<n>, the seed's pictures at <baseUrl>media/<id>. Every reply is HTTP 200
 * text/plain (the app reads errors from the body), except the three web pages BackendState answers
 * in HTML and unknown paths: 404 when called with a valid session key, else the FAILED "session
 * expired" reply every keyed endpoint gives.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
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

public final class BackendStub {

    /** An uploaded file part. */
    record Media(String type, byte[] data) { }

    private final HttpServer server;
    private final BackendState state;
    private final String baseUrl;

    private BackendStub(Path seed) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = new BackendState(baseUrl, readSeed(seed));
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStub start() throws IOException {
        return start(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.csv")));
    }

    public static BackendStub start(Path seed) throws IOException {
        return new BackendStub(seed);
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Changes one of the operator's settings (the seed's "setting" rows), as the operator would. */
    public void set(String key, String value) {
        state.set(key, value);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String reply;
        String type = "text/plain; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> params = new HashMap<>();
            Map<String, Media> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equals(ex.getRequestMethod())) {
                byte[] body = ex.getRequestBody().readAllBytes();
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (ct.startsWith("multipart/")) {
                    parseMultipart(body, ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), params, files);
                } else {
                    parseForm(new String(body, StandardCharsets.ISO_8859_1), params);
                }
            }
            if (path.startsWith("media/")) {
                Media m;
                synchronized (state) {
                    m = state.media(path.substring(6));
                }
                if (m != null) {
                    send(ex, 200, m.type().contains("*") ? "application/octet-stream" : m.type(), m.data());
                    return;
                }
                reply = null;
            } else {
                synchronized (state) {
                    reply = state.call(path, params, files);
                }
            }
            if (reply == null) {
                status = 404;
                reply = "no such endpoint: " + path;
            } else if (reply.startsWith("<")) {
                type = "text/html; charset=utf-8";
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = "stub error: " + e;
        }
        out = reply.getBytes(StandardCharsets.UTF_8);
        send(ex, status, type, out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** a=1&b=%E6... (query string or url-encoded form body) into params. */
    private static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts into params, parts with a filename into files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Media> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = headerValue(head, "name");
            String filename = headerValue(head, "filename");
            if (name != null) {
                if (filename != null) {
                    String ct = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1");
                    files.put(name, new Media(ct.equals(head) ? "application/octet-stream" : ct.trim(), data));
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Seed records: one CSV record a line; blank lines and lines starting with # are skipped. */
    private static List<List<String>> readSeed(Path seed) throws IOException {
        List<List<String>> records = new ArrayList<>();
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            List<String> fields = new ArrayList<>();
            for (String f : parseCsvLine(line)) fields.add(f.replace("\\n", "\n"));
            records.add(fields);
        }
        return records;
    }

    /** One CSV line: fields split on commas, "quoted" fields may hold commas and "" for a quote. */
    static List<String> parseCsvLine(String line) {
        List<String> fields = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    cur.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    cur.append(c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == ',') {
                fields.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        fields.add(cur.toString());
        return fields;
    }
}
