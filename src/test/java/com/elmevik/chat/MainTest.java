/*
 * Runs the plugin through the stub server: each test deletes the config, restarts the server, and
 * joins Ana with tchat.admin and Bia with tchat.chat.ignore. It then compares what each receiver
 * is sent, after run strips prefixes and colour codes.
 */
package com.elmevik.chat;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.junit.*;

public class MainTest {
	Path cfg = Path.of("plugins/T_ClearChat/config.yml");

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(cfg);
		Bukkit.start();
		run("join Ana tchat.admin", "join Bia tchat.chat.ignore");
	}

	String run(String... ls) throws Exception {
		CommandSender.out.clear();
		for (String l : ls) Bukkit.line(l);
		return String.join("\n", CommandSender.out).replaceAll("§9\\[.*➡ |§.", "");
	}

	@Test
	public void help() throws Exception {
		assertEquals(11, run("Ana /tchat").split("\n").length);
		assertEquals("[CONSOLE] Apenas Players!", run("CONSOLE /tchat"));
	}

	@Test
	public void enable() throws Exception {
		assertTrue(Files.exists(cfg));
		Files.writeString(cfg, "MsgClear: '&aLimpo'");
		Bukkit.start();
		assertTrue(run("join Ana tchat.admin", "Ana /tchat clear").endsWith("[Ana] Limpo"));
	}

	@Test
	public void clear() throws Exception {
		assertEquals("[Bia] Você não tem permissão!", run("Bia /tchat clear"));
		// Each player gets 121 filler lines and then the notice. Ana's block comes first because
		// players are kept in join order, and trim drops the final newline.
		String a = "[Ana]  \n".repeat(121) + "[Ana] Chat limpo por Ana\n";
		assertEquals(a + a.replace("Ana] ", "Bia] ").trim(), run("Ana /tchat clear"));
	}

	@Test
	public void offOnAndChat() throws Exception {
		new Main().onEnable();
		String a = "[Ana] Chat desativado por Ana\n[Bia] Chat desativado por Ana\n[Ana] Chat já desativado!";
		assertEquals(a, run("Ana /tchat off", "Ana /tchat off"));
		// Ana is blocked while chat is off despite tchat.admin, but Bia's tchat.chat.ignore lets
		// her message reach both players.
		assertEquals("[Ana] Chat Está Desativado!", run("Ana oi"));
		assertEquals("[Ana] <Bia> oi\n[Bia] <Bia> oi", run("Bia oi"));
		// Dropping "des" turns each expected off-text into its on-text; for example, "Chat
		// desativado por Ana" becomes "Chat ativado por Ana".
		assertEquals(a.replace("des", ""), run("Ana /tchat on", "Ana /tchat on"));
		assertEquals("[Ana] <Ana> oi\n[Bia] <Ana> oi", run("Ana oi"));
	}
}
