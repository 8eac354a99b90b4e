/*
 * Reads the proxy from the current user's Windows internet settings by running the reg query
 * command and splitting its output. Both public getters run the whole lookup anew through
 * getProxyServer, which checks the operating system and the ProxyEnable flag and picks the https
 * entry out of a per-protocol list. Any failure along the way gives null.
 */
package ch.talterio.jfw.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The proxy server of the Windows internet settings (registry, current user), for the "auto"
 * proxy mode; null elsewhere or when no proxy is switched on.
 */
public class ProxyTools {

    private static final String KEY = "HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Internet Settings";

    /** The host of the Windows proxy ("host:port" or "https=host:port;..." in the registry). */
    public static String getWindowsProxy() {
        String server = getProxyServer();
        if (server == null) {
            return null;
        }
        // Cuts at the last colon, so "proxy:8080" gives "proxy"; without a colon the whole value
        // is taken as the host.
        int colon = server.lastIndexOf(':');
        return colon < 0 ? server : server.substring(0, colon);
    }

    public static String getWindowsProxyPort() {
        String server = getProxyServer();
        if (server == null || server.lastIndexOf(':') < 0) {
            return null;
        }
        // "proxy:8080" gives "8080"; the text after the last colon is returned as it is, and is
        // empty when the value ends with a colon.
        return server.substring(server.lastIndexOf(':') + 1);
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }

    private static String getProxyServer() {
        // Only the registry value 0x1 counts as switched on; on other systems the short-circuit
        // means no command is ever started.
        if (!System.getProperty("os.name", "").startsWith("Windows") || !"0x1".equals(query("ProxyEnable"))) {
            return null;
        }
        String server = query("ProxyServer");
        // A value containing = is a per-protocol list such as "http=a:80;https=b:443"; only the
        // https entry is used, and null comes back when there is none.
        if (server != null && server.contains("=")) {
            for (String part : server.split(";")) {
                if (part.startsWith("https=")) {
                    return part.substring(6);
                }
            }
            return null;
        }
        return server;
    }

    private static String query(String value) {
        try {
            Process process = new ProcessBuilder("reg", "query", KEY, "/v", value).start();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = in.readLine()) != null;) {
                    // A matching output line holds name, type and data separated by white space;
                    // data that itself contains spaces splits into more than three parts and is
                    // not matched.
                    String[] parts = line.trim().split("\\s+");
                    if (parts.length == 3 && parts[0].equals(value)) {
                        return parts[2];
                    }
                }
            }
        } catch (IOException e) {
            // no registry: no proxy
        }
        return null;
    }
}
