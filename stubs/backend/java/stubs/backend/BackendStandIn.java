/*
 * Stand-in for the app's brand REST backend and for OpenWeather, for the tests and the README's
 * start command. Neither server can be had here, so this one process is both, reached as an HTTP
 * proxy on 127.0.0.1: useInThisJvm() points this JVM's proxy settings at it and makes the JVM trust
 * its certificate, and the app's own OkHttp clients then reach https://<brand host>/api/v1/...
 * (CONNECT tunnels, ended here with this stand-in's TLS certificate) and
 * http://api.openweathermap.org/data/2.5/... (plain requests) unchanged.
 * The work on the requests is done in Backend (state seeded from stubs/backend/seed.json) and in
 * OpenWeatherStandIn.
 */
package stubs.backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.HttpUrl;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class BackendStandIn {

    /** One request as it came in: headers keyed in lower case. */
    record Request(String method, HttpUrl url, Map<String, String> headers, byte[] body) {
        String header(String name) {
            return headers.get(name);
        }
    }

    /** One answer to write back. */
    record Response(int code, String contentType, byte[] body) {
    }

    private static final String TRUST_PASSWORD = "stand-in";

    static {
        // The JDK's TLS builds its tables of named groups once per JVM, from the security providers
        // of that moment: done here, on loading, before Robolectric puts Conscrypt first (it can't
        // describe some of those groups).
        try {
            SSLContext.getDefault().getSocketFactory().createSocket().close();
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
    /** One certificate per JVM: OkHttp clients built once keep trusting it across restarts. */
    private static HeldCertificate certificate;
    private static File trustStore;

    private final Backend backend;
    private final ServerSocket server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final SSLSocketFactory tls;
    /** Open connections, closed on stop so that no pooled connection reaches a stopped stand-in. */
    private final Set<Socket> connections = ConcurrentHashMap.newKeySet();

    private BackendStandIn(Backend backend) throws IOException {
        this.backend = backend;
        this.tls = new HandshakeCertificates.Builder()
                .heldCertificate(certificateFor(backend.hosts())).build().sslSocketFactory();
        this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::accept);
    }

    /** Loads stubs/backend/seed.json (from the working directory) and starts listening. */
    public static BackendStandIn start() {
        try {
            String seed = Files.readString(Path.of("stubs", "backend", "seed.json"));
            return new BackendStandIn(new Backend(seed));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Starts it for the README's start command and keeps it running. */
    public static void main(String[] args) throws InterruptedException {
        BackendStandIn standIn = start();
        System.out.println("Backend and OpenWeather stand-in: HTTP proxy on 127.0.0.1:" + standIn.port());
        Thread.currentThread().join();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
        connections.forEach(socket -> {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        });
        pool.shutdownNow();
    }

    /** Points this JVM's proxy settings at the stand-in and makes the JVM trust its certificate. */
    public void useInThisJvm() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    // State the tests flip to drive the app's error paths.

    /** Every backend call answers 503 while on. */
    public void setMaintenance(boolean on) {
        backend.setMaintenance(on);
    }

    /** The app configuration asks for a forced update while on. */
    public void setForceUpdate(boolean on) {
        backend.setForceUpdate(on);
    }

    /** The user must accept the active brand's legal contents again before logging in. */
    public void requireLegalAcceptance(String email) {
        backend.requireLegalAcceptance(email);
    }

    /** The devices registered so far, by uuid (their push id, model, brand, carrier). */
    public Map<String, Map<String, Object>> devices() {
        return backend.devices;
    }

    /** Every session token issued so far stops being valid (401). */
    public void expireSessions() {
        backend.expireSessions();
    }

    /** The account stored under this email (its fields, "preferences" among them), or null when there is none. */
    public Map<String, Object> account(String email) {
        return backend.account(email);
    }

    /** The e-bike stored under this serial (its fields, "object_status" among them), or null when there is none. */
    public Map<String, Object> object(String serial) {
        return backend.knownObject(serial);
    }

    private static synchronized HeldCertificate certificateFor(List<String> hosts) throws IOException {
        if (certificate == null) {
            HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName("backend stand-in");
            hosts.forEach(builder::addSubjectAlternativeName);
            certificate = builder.build();
            try {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setCertificateEntry("backend-stand-in", certificate.certificate());
                trustStore = File.createTempFile("backend-stand-in", ".p12");
                trustStore.deleteOnExit();
                try (OutputStream out = new FileOutputStream(trustStore)) {
                    store.store(out, TRUST_PASSWORD.toCharArray());
                }
            } catch (java.security.GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return certificate;
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                connections.add(socket);
                pool.execute(() -> serve(socket));
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** Serves one proxy connection: plain absolute-URI requests, or a CONNECT tunnel ended in TLS. */
    private void serve(Socket socket) {
        try (socket) {
            BufferedSource in = Okio.buffer(Okio.source(socket));
            BufferedSink out = Okio.buffer(Okio.sink(socket));
            String tunnelHost = null;
            while (true) {
                String line = in.readUtf8Line();
                if (line == null) return;
                if (line.isEmpty()) continue;
                String[] parts = line.split(" ");
                Map<String, String> headers = readHeaders(in);
                if (parts[0].equals("CONNECT")) {
                    String host = parts[1].substring(0, parts[1].lastIndexOf(':'));
                    if (!backend.hosts().contains(host)) {
                        write(out, new Response(502, "text/plain", "Unknown host".getBytes()), true);
                        return;
                    }
                    out.writeUtf8("HTTP/1.1 200 Connection established\r\n\r\n").flush();
                    SSLSocket tunnel = (SSLSocket) tls.createSocket(socket, host, socket.getPort(), false);
                    tunnel.setUseClientMode(false);
                    in = Okio.buffer(Okio.source(tunnel));
                    out = Okio.buffer(Okio.sink(tunnel));
                    tunnelHost = host;
                    continue;
                }
                byte[] body = readBody(in, headers);
                HttpUrl url = tunnelHost == null ? HttpUrl.parse(parts[1])
                        : HttpUrl.parse("https://" + tunnelHost + parts[1]);
                Request request = new Request(parts[0], url, headers, body);
                boolean close = "close".equalsIgnoreCase(headers.get("connection"));
                write(out, answer(request), close);
                if (close) return;
            }
        } catch (IOException | RuntimeException e) {
            // the client went away, or a request could not be read: the connection ends
        } finally {
            connections.remove(socket);
        }
    }

    private Response answer(Request request) {
        if (request.url() == null) return new Response(400, "text/plain", "Bad request".getBytes());
        if (request.url().host().equals(OpenWeatherStandIn.HOST)) return OpenWeatherStandIn.answer(request);
        if (request.url().isHttps() && backend.hosts().contains(request.url().host())) {
            return backend.answer(request);
        }
        return new Response(502, "text/plain", "Unknown host".getBytes());
    }

    private static Map<String, String> readHeaders(BufferedSource in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String line = in.readUtf8LineStrict(); !line.isEmpty(); line = in.readUtf8LineStrict()) {
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        return headers;
    }

    private static byte[] readBody(BufferedSource in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            okio.Buffer body = new okio.Buffer();
            for (long size = Long.parseLong(in.readUtf8LineStrict().split(";")[0].trim(), 16); size > 0;
                    size = Long.parseLong(in.readUtf8LineStrict().split(";")[0].trim(), 16)) {
                in.readFully(body, size);
                in.readUtf8LineStrict();
            }
            readHeaders(in);
            return body.readByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readByteArray(Long.parseLong(length));
    }

    private static void write(BufferedSink out, Response response, boolean close) throws IOException {
        out.writeUtf8("HTTP/1.1 " + response.code() + " " + reason(response.code()) + "\r\n")
                .writeUtf8("Content-Type: " + response.contentType() + "\r\n")
                .writeUtf8("Content-Length: " + response.body().length + "\r\n")
                .writeUtf8(close ? "Connection: close\r\n\r\n" : "\r\n")
                .write(response.body())
                .flush();
    }

    private static String reason(int code) {
        return switch (code) {
            case 200 -> "OK";
            case 400 -> "Bad Request";
            case 401 -> "Unauthorized";
            case 403 -> "Forbidden";
            case 404 -> "Not Found";
            case 409 -> "Conflict";
            case 451 -> "Unavailable For Legal Reasons";
            case 502 -> "Bad Gateway";
            case 503 -> "Service Unavailable";
            default -> "Status";
        };
    }

    static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
