// Stand-in for the posts API server behind the app's base URL: a small JDK HTTP server that reads
// its users and posts from posts.tsv beside it (access token, year, likes, image file) and serves
// the placeholder images in images/.
//
//   java stubs/posts-api/PostsApiStub.java [PORT] [DATA_FILE]
//
// GET /?<year>=&key=K&access=T answers for token T the year's most-liked posts (at most 9 image
// URLs, most liked first) and Meta total_photos and total_likes over all that year's posts. An
// unknown or empty token, or no key, is refused with 401. GET /images/NAME serves that image.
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PostsApiStub {
    record Post(String token, String year, int likes, String image) {}

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/posts-api/posts.tsv");
        Path images = data.resolveSibling("images");
        List<Post> posts = new ArrayList<>();
        for (String line : Files.readAllLines(data)) {
            String[] cells = line.split("\t");
            if (cells.length == 4 && !line.startsWith("#")) {
                posts.add(new Post(cells[0], cells[1], Integer.parseInt(cells[2]), cells[3]));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                if (path.startsWith("/images/")) {
                    Path image = images.resolve(path.substring("/images/".length())).normalize();
                    if (image.startsWith(images) && Files.isRegularFile(image)) {
                        send(exchange, 200, "image/png", Files.readAllBytes(image));
                    } else {
                        send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                    }
                    return;
                }
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                String token = query.getOrDefault("access", "");
                String key = query.getOrDefault("key", "");
                boolean knownToken = posts.stream().anyMatch(p -> p.token().equals(token));
                if (key.isEmpty() || token.isEmpty() || !knownToken) {
                    send(exchange, 401, "application/json",
                            "{\"error\":\"unknown access token or missing key\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String year = query.keySet().stream().filter(k -> k.matches("\\d{4}")).findFirst().orElse("");
                List<Post> yearPosts = posts.stream()
                        .filter(p -> p.token().equals(token) && p.year().equals(year))
                        .sorted(Comparator.comparingInt(Post::likes).reversed())
                        .collect(Collectors.toList());
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
                String images9 = yearPosts.stream().limit(9)
                        .map(p -> "\"" + base + p.image() + "\"").collect(Collectors.joining(","));
                int likes = yearPosts.stream().mapToInt(Post::likes).sum();
                String body = "{\"Images\":[" + images9 + "],\"Meta\":{\"total_photos\":" + yearPosts.size()
                        + ",\"total_likes\":" + likes + "}}";
                send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("Posts API stand-in listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
