// Part of the finance stand-in: in the JVM that runs the app under Robolectric, starts the stand-in
// once on 127.0.0.1 (port: system property finance.port, default a free one) and points the finance
// host names of the app's https URLs at it; other https hosts are refused, as nothing else is reachable.
package finance;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Path;

public final class FinanceRedirect {
    public static synchronized int install() throws IOException {
        // Kept in a system property: each Robolectric sandbox loads this class anew, the JVM's
        // stream handler factory can be set only once.
        String running = System.getProperty("finance.running");
        if (running != null) {
            return Integer.parseInt(running);
        }
        HttpServer server = FinanceServer.start(Integer.getInteger("finance.port", 0),
                Path.of("stubs/finance/instruments.csv"));
        int port = server.getAddress().getPort();
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!url.getHost().endsWith(".finance.yahoo.com")) {
                    throw new IOException("Only the finance stand-in is reachable here, not " + url.getHost());
                }
                return new URL("http", "127.0.0.1", port, quoted(url.getFile())).openConnection();
            }
        });
        System.setProperty("finance.running", Integer.toString(port));
        return port;
    }

    /** Percent-encodes what a URI can't hold as it is (the app's symbols carry a raw "^"). */
    static String quoted(String file) {
        StringBuilder quoted = new StringBuilder();
        for (byte b : file.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if (c < 0x80 && (Character.isLetterOrDigit(c) || "-._~:/?#[]@!$&'()*+,;=%".indexOf(c) >= 0)) {
                quoted.append(c);
            } else {
                quoted.append(String.format("%%%02X", b & 0xff));
            }
        }
        return quoted.toString();
    }
}
