// Stand-in for the Bukkit API: the base class of a plug-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    public PluginCommand getCommand(String name) {
        return Server.commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
