// Stands in for the translate endpoint (translate.googleapis.com, translate_a/single), a server that can't be had
// here: a local HTTP server answering in that endpoint's reply shape, translating word by word between English and
// Hindi from the small word list below and leaving unknown words as they are.
//
// It reads the request itself, decoding the URL-encoded query, rather than through com.sun.net.httpserver.
package translate;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TranslateServer implements Runnable, Closeable {
    static final String[][] WORDS = {{"hello", "नमस्ते"}, {"friend", "दोस्त"}, {"water", "पानी"},
            {"book", "किताब"}, {"good", "अच्छा"}, {"house", "घर"}, {"love", "प्यार"}, {"i", "मैं"},
            {"you", "तुम"}, {"is", "है"}, {"food", "खाना"}, {"morning", "सुबह"}};
    static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}]+");

    public final ServerSocket socket;
    final Thread thread;

    /** Listens on the loopback port given (0: a free one) and answers on a background thread. */
    public TranslateServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        thread = new Thread(this, "translate-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The prefix to use in place of "https://translate.googleapis.com". */
    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public static void main(String[] args) throws Exception {
        TranslateServer server = new TranslateServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Translate stand-in at " + server.url());
        Thread.currentThread().join();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String target = in.readLine().split(" ")[1];
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                }
                boolean known = target.startsWith("/translate_a/single?");
                byte[] body = (known ? reply(target.substring(target.indexOf('?') + 1)) : "").getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(((known ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: application/json; charset=UTF-8"
                        + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
            } catch (IOException | RuntimeException e) {
                // A broken request gets no answer; the loop ends once the socket is closed.
            }
        }
    }

    /** [[[translated, original, null, null, 10], ...], null, sl]: one segment a sentence. */
    static String reply(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        // Language codes drop any region suffix, so hi-IN counts as hi. An auto source matches
        // neither language pair here, so the text comes back untranslated with "auto" as its
        // language, where Google's endpoint would name the language it detected.
        String sl = params.getOrDefault("sl", "").split("-")[0], tl = params.getOrDefault("tl", "").split("-")[0];
        Map<String, String> words = new HashMap<>();
        for (String[] pair : WORDS) {
            if (sl.equals("en") && tl.equals("hi")) words.put(pair[0], pair[1]);
            if (sl.equals("hi") && tl.equals("en")) words.put(pair[1], pair[0]);
        }
        StringBuilder json = new StringBuilder("[[");
        for (String segment : params.getOrDefault("q", "").split("(?<=[.!?।] )")) {
            Matcher m = WORD.matcher(segment);
            String translated = m.replaceAll(w -> Matcher.quoteReplacement(words.getOrDefault(w.group().toLowerCase(), w.group())));
            json.append(json.length() > 2 ? "," : "").append('[').append(quote(translated)).append(',').append(quote(segment)).append(",null,null,10]");
        }
        return json.append("],null,").append(quote(sl)).append(']').toString();
    }

    static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return out.append('"').toString();
    }

    @Override
    public void close() throws IOException {
        socket.close();
        // A thread blocked in accept() keeps the port listening until it wakes, so wait for it to leave.
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
