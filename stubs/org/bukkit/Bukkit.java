// Stand-in for the Minecraft server and Bukkit's Bukkit, Server and PluginManager.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	public static Map<?, ?> yml;
	static Map<String, Player> on = new LinkedHashMap<>();
	static List<Object> ls = new ArrayList<>();
	static JavaPlugin pl;

	public static Bukkit getServer() { return new Bukkit(); }
	public Bukkit getPluginManager() { return this; }
	public void registerEvents(Object l, Object p) { ls.add(l); }
	public static Collection<Player> getOnlinePlayers() { return on.values(); }
	public static void broadcastMessage(String m) { for (Player p : getOnlinePlayers()) p.sendMessage(m); }

	public static void main(String[] a) throws Exception {
		start();
		for (var in = new Scanner(System.in); in.hasNextLine();) line(in.nextLine());
	}

	public static void start() throws Exception {
		on.clear();
		ls.clear();
		yml = new org.yaml.snakeyaml.Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		pl = (JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance();
		pl.onEnable();
	}

	public static void line(String l) throws Exception {
		var w = l.split(" ");
		var r = Arrays.copyOfRange(w, 2, w.length);
		var s = on.get(w[0]);
		if (w[0].equals("join")) on.put(w[1], new Player(w[1], r));
		else if (w[1].startsWith("/")) {
			var c = w[1].substring(1);
			// Commands missing from plugin.yml are silently dropped here, and the boolean from
			// onCommand is ignored. Bukkit instead reports an unknown command and shows the usage
			// message when onCommand returns false.
			if (((Map) yml.get("commands")).containsKey(c)) pl.onCommand(s != null ? s : new CommandSender(w[0]), () -> c, c, r);
		} else {
			var e = new AsyncPlayerChatEvent();
			e.p = s;
			for (var o : ls)
				for (var m : o.getClass().getMethods()) {
					var h = m.getAnnotation(EventHandler.class);
					if (h != null && !(e.c && h.ignoreCancelled()) && m.getParameterTypes()[0] == e.getClass()) m.invoke(o, e);
				}
			if (!e.c) broadcastMessage("<" + w[0] + "> " + l.substring(w[0].length() + 1));
		}
	}
}
