package bookserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.StringJoiner;

/**
 * Stand-in for the app's book server, which can't be had here: answers each request with the
 * books that books.tsv lists under it. From the project root: java stubs/bookserver/BookServer.java [port]
 */
public class BookServer {
    private static final String BOOK = "{\"_id\":\"%s\",\"title\":\"%s\",\"author\":\"%s\",\"majorCate\":\"%s\",\"ratenum\":\"%s\"}";

    public static HttpServer start(int port) throws IOException {
        List<String> rows = Files.readAllLines(Paths.get("stubs/bookserver/books.tsv"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String request = exchange.getRequestURI() + "\t";
            StringJoiner json = new StringJoiner(",", "[", "]");
            for (String row : rows) {
                if (row.startsWith(request)) {
                    json.add(String.format(BOOK, (Object[]) row.substring(request.length()).split("\t")));
                }
            }
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
    }
}
