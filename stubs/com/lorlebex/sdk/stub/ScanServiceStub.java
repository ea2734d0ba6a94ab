/*
 * Stand-in for the antivirus scan service, not the real one. It speaks the JSON protocol written
 * at the top of com.lorlebex.sdk.cloudscan.CloudScanClient and judges each requested md5 against
 * a small signature list given by the run or the test. Every answer is computed from the
 * request: a known md5 gets its signature, any other md5 gets score 0.
 */
package com.lorlebex.sdk.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves POST /scan on the loopback address. Signatures may be added before or after start().
 */
public class ScanServiceStub {

    /** The port of the manifest's SCAN_SERVICE_URL, http://localhost:18600/scan. */
    public static final int DEFAULT_PORT = 18600;

    private final int port;
    private final Map<String, Signature> signatures = new ConcurrentHashMap<>();
    private HttpServer server;

    public ScanServiceStub(int port) {
        this.port = port;
    }

    /**
     * Known sample: requests carrying this md5 get the given verdict. category and summary are
     * sent as they are (the app shows index 1 of each); null leaves the key out.
     */
    public ScanServiceStub addSignature(String md5, int score, String virusName,
                                        String[] category, String[] summary) {
        signatures.put(md5, new Signature(score, virusName, category, summary));
        return this;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/scan", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String answer;
        try {
            JSONObject request = new JSONObject(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer = scan(request.getJSONArray("apps")).toString();
            status = 200;
        } catch (JSONException e) {
            answer = "bad request: " + e.getMessage();
            status = 400;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * One result per requested app that has an md5, in request order.
     */
    private JSONObject scan(JSONArray apps) throws JSONException {
        JSONArray results = new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            if (!app.has("md5")) {
                continue;
            }
            String md5 = app.getString("md5");
            JSONObject r = new JSONObject();
            r.put("md5", md5);
            Signature sig = signatures.get(md5);
            if (sig == null) {
                r.put("score", 0);
            } else {
                r.put("score", sig.score);
                r.put("virus_name", sig.virusName);
                // A null array or name leaves its key out, as put(key, null) removes the key.
                r.put("category", sig.category == null ? null : new JSONArray(sig.category));
                r.put("summary", sig.summary == null ? null : new JSONArray(sig.summary));
            }
            results.put(r);
        }
        return new JSONObject().put("results", results);
    }

    /**
     * Starts the stub on DEFAULT_PORT. The optional argument is a signature file, one signature
     * a line: md5 TAB score TAB virusName TAB category TAB summary, where category and summary
     * are two entries split at the first comma. Blank lines are skipped.
     */
    public static void main(String[] args) throws IOException {
        ScanServiceStub stub = new ScanServiceStub(DEFAULT_PORT);
        if (args.length > 0) {
            for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                String[] f = line.split("\t", 5);
                stub.addSignature(f[0], Integer.parseInt(f[1].trim()), f[2],
                        f[3].split(",", 2), f[4].split(",", 2));
            }
        }
        stub.start();
        System.out.println("scan service stub on http://localhost:" + DEFAULT_PORT + "/scan, "
                + stub.signatures.size() + " signatures");
    }

    private static class Signature {
        final int score;
        final String virusName;
        final String[] category;
        final String[] summary;

        Signature(int score, String virusName, String[] category, String[] summary) {
            this.score = score;
            this.virusName = virusName;
            this.category = category;
            this.summary = summary;
        }
    }
}
