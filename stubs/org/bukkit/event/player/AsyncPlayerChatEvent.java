// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's event, this carries no message or recipients and has no isCancelled.
 */
public class AsyncPlayerChatEvent {
	public Player p;
	public boolean c;

	public Player getPlayer() { return p; }
	public void setCancelled(boolean c) { this.c = c; }
}
