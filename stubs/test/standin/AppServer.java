package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the app's servers: the config (POST /config, from folder/config.json), the effect list (POST /effects,
 * built from the zips in folder/effects) and plain downloads (GET of any file in the folder), on 127.0.0.1.
 * Starting it points the app at it through the system property videomaker.server. If the property videomaker.key is
 * set, the effect list asks for it in the Authorization header.
 */
public class AppServer {
    public HttpServer server;
    public File folder;

    public static AppServer start(File folder) throws IOException {
        AppServer s = new AppServer();
        s.folder = folder.getCanonicalFile();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        System.setProperty("videomaker.server", s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("videomaker.server");
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (ex.getRequestMethod().equals("POST") && path.equals("/config")) {
            // The app names itself with the form parameter "package".
            if (!body.contains("package=")) send(ex, 400, "text/plain", "missing package".getBytes());
            else send(ex, 200, "application/json", Files.readAllBytes(new File(folder, "config.json").toPath()));
        } else if (ex.getRequestMethod().equals("POST") && path.equals("/effects")) {
            String key = System.getProperty("videomaker.key");
            if (key != null && !key.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                send(ex, 401, "text/plain", "unauthorized".getBytes());
                return;
            }
            send(ex, 200, "application/json", effects().getBytes(StandardCharsets.UTF_8));
        } else {
            File file = new File(folder, path).getCanonicalFile();
            if (ex.getRequestMethod().equals("GET") && file.isFile() && file.getPath().startsWith(folder.getPath() + File.separator)) {
                send(ex, 200, URLConnection.guessContentTypeFromName(file.getName()), Files.readAllBytes(file.toPath()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes());
            }
        }
    }

    /** {"success":true,"eff":[...]}: one entry per effects/<id>.zip, sorted by name. */
    String effects() {
        File dir = new File(folder, "effects");
        String[] zips = dir.list((d, name) -> name.endsWith(".zip"));
        if (zips == null) zips = new String[0];
        Arrays.sort(zips);
        StringBuilder json = new StringBuilder("{\"success\":true,\"eff\":[");
        for (int i = 0; i < zips.length; i++) {
            String id = zips[i].substring(0, zips[i].length() - 4);
            String thumb = new File(dir, id + ".png").isFile() ? url() + "/effects/" + id + ".png" : "";
            json.append(i > 0 ? "," : "").append("{\"id\":\"").append(id).append("\",\"name\":\"").append(id)
                    .append("\",\"thumb\":\"").append(thumb).append("\",\"zip\":\"").append(url()).append("/effects/")
                    .append(zips[i]).append("\",\"folder_name\":\"").append(id).append("\"}");
        }
        return json.append("]}").toString();
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
