/*
 * Serves MCStats on port 80 and a BukkitDev files API over HTTPS on port 443 of 127.0.0.1. It
 * checks that the enabled plug-in reports to the first, and that its updater downloads from the
 * second only once the newest file's version is above the plug-in's. The servers start once for
 * the class and are shared by its tests. Their handlers run on the servers' threads and leave what
 * they saw in static fields, which the test polls with await.
 */
package me.EvmeTix.MCVigors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/** MCStats and BukkitDev (over HTTPS), which stubs/hosts puts on this machine, served by the test itself. */
public class WebTest extends ServerTest {
	private static HttpServer web;
	private static HttpsServer bukkitDev;
	/**
	 * Volatile, because the handlers write these fields on the servers' threads while the test
	 * thread reads them.
	 */
	private static volatile String report;
	// BukkitDev's newest file: at first the version that the plug-in has
	private static volatile String newest = "MCVigors v1.1";

	@BeforeClass
	public static void serve() throws Exception {
		web = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		web.createContext("/plugin/", exchange -> {
			// The \A delimiter makes next return the whole body, so report holds the path and the
			// full posted data.
			report = exchange.getRequestURI() + " " + new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
			answer(exchange, "OK");
		});
		web.start();
		// A certificate for api.curseforge.com that this JVM trusts
		File store = File.createTempFile("bukkitdev", ".p12");
		// Only the unique name is kept; keytool writes the keystore there itself.
		store.delete();
		store.deleteOnExit();
		new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA", "-dname", "CN=api.curseforge.com",
				"-ext", "san=dns:api.curseforge.com", "-storepass", "changeit", "-keystore", store.getPath()).inheritIO().start().waitFor();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			keys.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
		keyManagers.init(keys, "changeit".toCharArray());
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
		// The same store, holding the one self-signed key, is the trust store, so this certificate
		// is the one trusted.
		trustManagers.init(keys);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
		// Every HttpsURLConnection that this JVM makes afterwards, the updater's included, uses
		// this context.
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		bukkitDev = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		bukkitDev.setHttpsConfigurator(new HttpsConfigurator(tls));
		// Links over plain HTTP, which the updater follows over HTTPS
		bukkitDev.createContext("/servermods/files", exchange -> answer(exchange, "[{\"name\":\"MCVigors v1.0\",\"downloadUrl\":\"http://api.curseforge.com/files/old.jar\"},"
				+ "{\"name\":\"" + newest + "\",\"downloadUrl\":\"http://api.curseforge.com/files/MCVigors.jar\"}]"));
		bukkitDev.createContext("/files/", exchange -> answer(exchange, "new jar"));
		bukkitDev.start();
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		// The length counts characters, which matches the bytes written because every body here is
		// ASCII.
		exchange.sendResponseHeaders(200, body.length());
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body.getBytes("UTF-8"));
		}
	}

	@AfterClass
	public static void close() {
		web.stop(0);
		bukkitDev.stop(0);
	}

	private static void await(Callable<Boolean> done) throws Exception {
		// At most 500 checks 10 ms apart, about five seconds, before the last check decides.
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
		// The files handler reads newest on each request, so the updater started by the reload
		// sees v1.2.
		newest = "MCVigors v1.2";
		run("reload");
		// Seven bytes is the length of the "new jar" body served for any /files/ link.
		await(() -> jar.length() == 7);
	}
}
