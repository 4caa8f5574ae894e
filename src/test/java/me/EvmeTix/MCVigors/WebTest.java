package me.EvmeTix.MCVigors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/** MCStats and BukkitDev, which stubs/hosts puts on this machine, served by the test itself. */
public class WebTest extends ServerTest {
	private static HttpServer web;
	private static volatile String report;
	// BukkitDev's newest file: at first the version that the plug-in has
	private static volatile String newest = "MCVigors v1.1";

	@BeforeClass
	public static void serve() throws IOException {
		web = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		web.createContext("/plugin/", exchange -> {
			report = exchange.getRequestURI() + " " + new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
			answer(exchange, "OK");
		});
		web.createContext("/servermods/files", exchange -> answer(exchange, "[{\"name\":\"MCVigors v1.0\",\"downloadUrl\":\"http://api.curseforge.com/files/old.jar\"},"
				+ "{\"name\":\"" + newest + "\",\"downloadUrl\":\"http://api.curseforge.com/files/MCVigors.jar\"}]"));
		web.createContext("/files/", exchange -> answer(exchange, "new jar"));
		web.start();
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		exchange.sendResponseHeaders(200, body.length());
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body.getBytes("UTF-8"));
		}
	}

	@AfterClass
	public static void close() {
		web.stop(0);
	}

	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
		}
		if (!done.call()) {
			fail("timed out");
		}
	}

	@Test
	public void metricsReportsThePlugin() throws Exception {
		await(() -> report != null);
		assertTrue(report, report.startsWith("/plugin/MCVigors {"));
		assertTrue(report, report.contains("\"plugin_version\":\"1.1\""));
		assertTrue(report, report.contains("\"server_version\":\"stand-in (MC: 1.7.10)\""));
	}

	@Test
	public void updaterDownloadsOnlyANewerFile() throws Exception {
		File jar = new File(root.getRoot(), "plugins/MCVigors/MCVigors.jar");
		Thread.sleep(500); // the updater that enable started has found v1.1, the version it has
		assertFalse(jar.exists());
		newest = "MCVigors v1.2";
		run("reload");
		await(() -> jar.length() == 7);
	}
}
