/*
 * Stand-in for the game's web API, which is not rebuilt here: a small HTTP server on loopback for
 * the tests and the start command. It answers version/check/ and appwall/list/ with the JSON that
 * the test or the start sets (empty until then; the wall list after the delay that a test may set),
 * records the query of every saveMobileuser/ call, and serves a small stand-in APK file for any
 * name under apk/ that ends in .apk (anything else there is not found).
 */
package com.kd19.game.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class GameApiServer {
	private final HttpServer server;
	private volatile String versionJson = "";
	private volatile String wallJson = "";
	private volatile long wallDelayMillis = 0;
	private final List<String> savedUsers = new CopyOnWriteArrayList<String>();

	private GameApiServer(HttpServer server) {
		this.server = server;
	}

	public static GameApiServer start() throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		final GameApiServer api = new GameApiServer(http);
		http.createContext("/gameapi/version/check/", exchange -> api.answer(exchange, api.versionJson));
		http.createContext("/gameapi/appwall/list/", exchange -> {
			try {
				Thread.sleep(api.wallDelayMillis);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			api.answer(exchange, api.wallJson);
		});
		http.createContext("/gameapi/saveMobileuser/", exchange -> {
			api.savedUsers.add(exchange.getRequestURI().getRawQuery());
			api.answer(exchange, "{}");
		});
		http.createContext("/apk/", exchange -> {
			if (exchange.getRequestURI().getPath().endsWith(".apk")) {
				api.answer(exchange, "APK " + exchange.getRequestURI().getPath());
			} else {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
			}
		});
		// A delayed answer holds one thread, not the whole server.
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
		return api;
	}

	/** The address that stands for http://api.example/gameapi. */
	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/gameapi";
	}

	/** The address of an APK file of this server. */
	public String apkUrl(String name) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/apk/" + name;
	}

	public void setVersionJson(String json) {
		versionJson = json;
	}

	public void setWallJson(String json) {
		wallJson = json;
	}

	/** How long the wall list waits before it answers. */
	public void setWallDelay(long millis) {
		wallDelayMillis = millis;
	}

	/** The query strings that saveMobileuser/ received, oldest first. */
	public List<String> savedUsers() {
		return savedUsers;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
