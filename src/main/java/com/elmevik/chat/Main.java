/*
 * Bukkit plugin that lets admins wipe everyone's chat or switch a global chat-off flag, and
 * cancels chat messages while that flag is off. onEnable saves the default config, registers this
 * object as its own event listener and turns chat on. onCommand changes the shared static flag and
 * sends config messages, with & turned into § colour codes and %Admin% replaced by the sender's
 * name. onChat reads the same flag for each message.
 */
package com.elmevik.chat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	public FileConfiguration cf = getConfig();
	@Override
	public void onEnable() {
		saveDefaultConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// The flag is only held in memory, so each enable starts with chat on, whatever state it
		// had before.
		chat=true;
	}
	@Override
	public void onDisable() {
		
	}
	@EventHandler
	public void onMOTD(ServerListPingEvent e) { 
	} 
	String prefix = "§9[§3T_ClearChat§9] §f➡ ";
	/**
	 * Volatile because commands write it on the main thread while AsyncPlayerChatEvent handlers
	 * read it from other threads.
	 */
	public static volatile boolean chat;
	public boolean onCommand(CommandSender sender, Command cmd, String lb, String[] args){
		if (cmd.getName().equalsIgnoreCase("tchat")){
			if (!(sender instanceof Player)) {
				sender.sendMessage("§cApenas Players!");
		        return true;
		      }
			Player p = (Player) sender;
			// With no arguments the help is shown without any permission check; only the
			// one-argument subcommands need tchat.admin.
			if (args.length == 0) {
				p.sendMessage(prefix+"§cUse: §ftchat <clear - on - off)");
			      p.sendMessage("§b§l▬▬▬▬▬▬§3T_ClearChat§b§l▬▬▬▬▬▬");
			      p.sendMessage(" ");
			      p.sendMessage("§6Comandos:");
			      p.sendMessage("§6-§f Off: §4(§fDesativar Chat§c)");
			      p.sendMessage("§6- §fOn: §4(§fAtivar Chat§c)");
			      p.sendMessage("§6- §fClear: §4(§fLimpar Chat§c)");
			      p.sendMessage(" ");
			      p.sendMessage("§bPlugin Dev:");
			      p.sendMessage("§bContato: §f§nhttp://contact.example/dev");
			      p.sendMessage("§b§l▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬");
			      return true;
			    }

			    // Two or more arguments, or an unknown single word, fall through to return false,
			    // which makes Bukkit show the command's usage text.
			    if(args.length == 1) {
			      if(!p.hasPermission("tchat.admin")) {
			        p.sendMessage(prefix+"§cVocê não tem permissão!");
			        return true;
			      }
			      if (args[0].equalsIgnoreCase("clear")) {
			        for (Player pf: Bukkit.getOnlinePlayers()) {
			        	// push the old messages out of the visible chat
			        	for (int i = 0; i <= 120; i++){
			        		pf.sendMessage(" ");
			         }
			          pf.sendMessage(prefix+cf.getString("MsgClear")
			          .replaceAll("&", "§")
			          .replaceAll("%Admin%", p.getName()));
			        }
			        return true;
		 }

			      if (args[0].equalsIgnoreCase("on")) {
			        if(chat) {
			          p.sendMessage(prefix + cf.getString("ErrorChatOn").replaceAll("&", "§"));
			          return true;
			        }
			        chat = true;
			        Bukkit.broadcastMessage(prefix + cf.getString("MsgChatOnBroadCast")
			        .replaceAll("&", "§")
			        .replaceAll("%Admin%", p.getName()));
			        return true;
			      }
			      if (args[0].equalsIgnoreCase("off")) {
			        if(!chat) {
			          p.sendMessage(prefix +cf.getString("ErrorChatOff").replaceAll("&", "§"));
			          return true;
			        }
			        chat = false;
			        Bukkit.broadcastMessage(prefix+cf.getString("MsgChatOffBroadCast")
			        .replaceAll("&", "§")
			        .replaceAll("%Admin%", p.getName()));
			        return true;
			      }
			    }

			}
		    return false;
	}
  @EventHandler(ignoreCancelled = true)
  public void onChat(AsyncPlayerChatEvent e) {
    Player p = e.getPlayer();
    // Holders of tchat.chat.ignore can still talk while chat is off; everyone else has the message
    // cancelled and gets a notice.
    if (!chat && !p.hasPermission("tchat.chat.ignore")) {
      e.setCancelled(true);
      p.sendMessage(prefix+"§cChat Está Desativado!");
    }
    if (chat){
      e.setCancelled(false);
    }
  }
}
