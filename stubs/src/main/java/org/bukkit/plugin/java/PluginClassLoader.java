// Stand-in for Bukkit's PluginClassLoader: loads one plug-in's own classes before the server's, reads its plugin.yml,
// and so gives the JavaPlugin that it makes its description and data folder
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

public class PluginClassLoader extends URLClassLoader {
	final PluginDescriptionFile description;
	final File dataFolder;

	/** The loader of a plug-in jar (or classes folder) whose data folder is in root/plugins. */
	public PluginClassLoader(File jar, File root) throws IOException {
		super(new URL[] { jar.toURI().toURL() }, PluginClassLoader.class.getClassLoader());
		URL yml = findResource("plugin.yml");
		if (yml == null) {
			throw new IOException(jar + " holds no plugin.yml");
		}
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		dataFolder = new File(root, "plugins/" + description.getName());
	}

	public JavaPlugin newPlugin() throws ReflectiveOperationException {
		return (JavaPlugin) loadClass(description.getMain()).getConstructor().newInstance();
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				try {
					loaded = findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
			return loaded;
		}
	}
}
