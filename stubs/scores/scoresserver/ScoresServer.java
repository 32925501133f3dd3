/*
 * STAND-IN for the game's online scores server, which cannot be had here.
 * It keeps the name and score of each POST (form fields "name" and "score") and
 * answers the top scorers, best first, one "name - score" a line.
 * Start: java stubs/scores/scoresserver/ScoresServer.java [port]   (default 8080)
 * The game reaches it through the JVM's settings http.proxyHost and http.proxyPort.
 */
package scoresserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public class ScoresServer {
	static final int TOP = 10;

	final ArrayList<String> names = new ArrayList<String>();
	final ArrayList<Integer> scores = new ArrayList<Integer>();
	final HttpServer server;

	public ScoresServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	synchronized void handle(HttpExchange exchange) throws IOException {
		if (exchange.getRequestMethod().equals("POST")) {
			HashMap<String, String> form = new HashMap<String, String>();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				String[] field = pair.split("=", 2);
				if (field.length == 2) {
					form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
				}
			}
			try {
				int score = Integer.parseInt(form.get("score"));
				int i = 0;
				while (i < scores.size() && scores.get(i) >= score) {
					i++;
				}
				names.add(i, form.get("name"));
				scores.add(i, score);
			} catch (NumberFormatException e) {
				exchange.sendResponseHeaders(400, -1);
				exchange.close();
				return;
			}
		}
		String top = "";
		for (int i = 0; i < TOP && i < scores.size(); i++) {
			top += "\n" + names.get(i) + " - " + scores.get(i);
		}
		byte[] answer = top.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		ScoresServer scores = new ScoresServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Scores server stand-in listening on 127.0.0.1:" + scores.getPort());
	}
}
