package me.EvmeTix.MCVigors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** The plug-in enabled on the stand-in server, as its start command does, with Alice online at 0 64 0. */
public abstract class ServerTest {
	@Rule
	public TemporaryFolder root = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception {
		// Each test gets a new server in its own temporary folder and loads the built classes as
		// the plug-in jar.
		new Server(root.getRoot(), new PrintStream(out, true, "UTF-8")).load(new File("target/classes"));
		run("join Alice 0 64 0");
	}

	/** What the server prints for these console lines. */
	protected String run(String... lines) throws Exception {
		// Clearing first means only the output of these lines is returned.
		out.reset();
		for (String line : lines) {
			Bukkit.getServer().console(line);
		}
		return out.toString("UTF-8");
	}

	/** Alice drinks a vigor that she is given. */
	protected String drink(String vigor) throws Exception {
		// The 2 ticks let the drink take effect before the caller goes on.
		return run("Alice /vigor give " + vigor, "Alice pickup", "Alice rightclick", "wait 2");
	}
}
