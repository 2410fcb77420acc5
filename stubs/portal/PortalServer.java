// Stand-in for the school portal and the meeting service's token call, which can't be had here.
// Answers the app's paths as its code writes them, from the data file portal.txt:
//   POST /L2xvZ2lu              login (ProcID 623, Params "user|pass|")
//   POST /L2dldG1lZXRpbmdsaXN0  today's meetings of a school (ProcID 711, Params "type|schoolId")
//   POST /L2xpdmVhdHRlbmRhbmNl  attendance (ProcID 712, Params "role|meetingId|schoolId")
//   GET  /<Base64 of /2/uploadedfiles/companyattachment/<logoId>_0.jpg>  a school's logo
//   GET  /v2/users/<email>/token?type=token|zak&access_token=...  a host token
// Run from the project's root: java stubs/portal/PortalServer.java [port] [data file]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PortalServer {

    static final List<String[]> users = new ArrayList<>(), meetings = new ArrayList<>(), hosts = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9002;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/portal/portal.txt");
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split("\t");
            if (f[0].equals("user")) users.add(f);
            if (f[0].equals("meeting")) meetings.add(f);
            if (f[0].equals("host")) hosts.add(f);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", PortalServer::handle);
        server.start();
        System.out.println("School portal stand-in on http://127.0.0.1:" + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String[] p = form.getOrDefault("Params", "").split("\\|", -1);
        if (path.equals("/L2xvZ2lu")) {
            for (String[] u : users) {
                if (p.length > 1 && u[1].equals(p[0]) && u[2].equals(p[1])) { portal(ex, "1", u[3]); return; }
            }
            portal(ex, "0", "Invalid username or password");
        } else if (path.equals("/L2dldG1lZXRpbmdsaXN0")) {
            List<String> list = new ArrayList<>();
            for (String[] m : meetings) if (p.length > 1 && m[1].equals(p[1])) list.add(m[2]);
            portal(ex, "1", "[" + String.join(",", list) + "]");
        } else if (path.equals("/L2xpdmVhdHRlbmRhbmNl")) {
            for (String[] m : meetings) {
                if (p.length > 2 && m[1].equals(p[2]) && m[2].contains("\"meetingId\":\"" + p[1] + "\"")) {
                    System.out.println("Attendance: " + (p[0].equals("0") ? "student" : "host") + " in meeting " + p[1] + " of school " + p[2]);
                    portal(ex, "1", "Attendance saved");
                    return;
                }
            }
            portal(ex, "0", "No such meeting");
        } else if (path.startsWith("/v2/users/") && path.endsWith("/token")) {
            String email = path.substring(10, path.length() - 6);
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            for (String[] h : hosts) {
                if (h[1].equals(email) && h[2].equals(q.get("access_token"))) {
                    // The real token call returns a signed token; this one returns the requested
                    // type joined to a random UUID, so the value only shows which type was asked
                    // for.
                    send(ex, 200, "application/json", "{\"token\":\"" + q.get("type") + "-" + UUID.randomUUID() + "\"}");
                    return;
                }
            }
            send(ex, 401, "application/json", "{\"message\":\"Invalid access token\"}");
        } else {
            for (String[] u : users) {
                String logo = "/2/uploadedfiles/companyattachment/" + u[3].split("\\|")[4] + "_0.jpg";
                if (path.equals("/" + Base64.getEncoder().encodeToString(logo.getBytes(StandardCharsets.UTF_8)))) {
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    byte[] png = Files.readAllBytes(Path.of("stubs/portal/logo.png"));
                    ex.sendResponseHeaders(200, png.length);
                    try (OutputStream out = ex.getResponseBody()) { out.write(png); }
                    return;
                }
            }
            send(ex, 404, "text/plain", "Not found");
        }
    }

    static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    static void portal(HttpExchange ex, String status, String message) throws IOException {
        String escaped = message.replace("\\", "\\\\").replace("\"", "\\\"");
        send(ex, 200, "application/json", "{\"STATUS\":\"" + status + "\",\"MESSAGE\":\"" + escaped + "\"}");
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
