// Stand-in for the game's servers, on 127.0.0.1: the install endpoint answers "1" for ids it was
// given as campaign installs and "0" for any other; the ad-strength endpoint answers with the body
// it got. Every request is kept as "METHOD uri body".
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Set<String> campaignInstalls = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/chagetrekball/install", exchange -> {
            String adid = null;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("gps_adid=")) {
                    adid = pair.substring("gps_adid=".length());
                }
            }
            answer(exchange, campaignInstalls.contains(adid) ? "1" : "0");
        });
        server.createContext("/fishball/strength/adv", exchange -> answer(exchange, null));
        server.start();
    }

    public void addCampaignInstall(String adid) {
        campaignInstalls.add(adid);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers with the text given, or with the request's own body when it is null. */
    private void answer(HttpExchange exchange, String text) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
        byte[] bytes = (text == null ? body : text).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
