// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	File f = new File("plugins/" + Bukkit.yml.get("name"), "config.yml");
	FileConfiguration c;

	public FileConfiguration getConfig() {
		if (c == null) try (var in = f.exists() ? new FileInputStream(f) : jar()) {
			// Only top-level keys are read, and a config file gets no defaults from the jar,
			// unlike Bukkit.
			c = ((Map<String, String>) new org.yaml.snakeyaml.Yaml().load(in))::get;
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return c;
	}
	public void saveDefaultConfig() {
		f.getParentFile().mkdirs();
		try {
			if (!f.exists()) Files.copy(jar(), f.toPath());
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
	InputStream jar() { return JavaPlugin.class.getResourceAsStream("/config.yml"); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender s, Command c, String l, String[] a) { return false; }
}
