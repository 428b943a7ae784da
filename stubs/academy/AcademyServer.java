// Stand-in for the academy's two servers, www.academy.example and www.ajedrez-app.example: a
// JDK-only HTTPS server on 127.0.0.1:443 that answers GET with the file under stubs/data/<host>/
// whose path mirrors the URL's path (a path ending in a folder is served from its index.json), and
// 404 for anything else. It runs in a JVM of its own, started by start(). Its key is the PKCS12
// store that the client JVM also trusts (javax.net.ssl.trustStore); stubs/hosts points both names
// at this machine.
package academy;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class AcademyServer {
    private static final Path DATA = Paths.get("stubs", "data").toAbsolutePath();
    private static Process server;

    private AcademyServer() {
    }

    /**
     * Starts the server once, in a JVM of its own: Robolectric puts Conscrypt first among the
     * security providers of the JVM it runs in, and the JDK's own TLS fails under it. The server
     * stops when this JVM ends, and with it its standard input.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", "target/test-classes",
                "-Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore"),
                "-Djavax.net.ssl.trustStorePassword=" + System.getProperty("javax.net.ssl.trustStorePassword"),
                AcademyServer.class.getName()).redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        String ready = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        if (!"ready".equals(ready)) {
            throw new IOException("The academy stand-in did not start: " + ready);
        }
    }

    public static void main(String[] args) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", AcademyServer::answer);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        System.out.println("ready");
        while (System.in.read() != -1) {
            // Runs until the JVM that started it closes this stream.
        }
        System.exit(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        Path file = DATA.resolve(host + exchange.getRequestURI().getPath()).normalize();
        if (Files.isDirectory(file)) {
            file = file.resolve("index.json");
        }
        if (!exchange.getRequestMethod().equals("GET") || !file.startsWith(DATA) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
