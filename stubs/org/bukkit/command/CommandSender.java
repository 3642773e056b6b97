// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public static List<String> out = new ArrayList<>();
	String n;
	String[] p;

	public CommandSender(String n, String... p) { this.n = n; this.p = p; }
	public String getName() { return n; }
	public boolean hasPermission(String s) { return List.of(p).contains(s); }
	public void sendMessage(String m) {
		// Each line gets the receiver's name in brackets, which Bukkit doesn't add.
		System.out.println(m = "[" + n + "] " + m);
		out.add(m);
	}
}
