// Stand-in for the Bukkit API: the base class of a plug-in.
package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    public PluginCommand getCommand(String name) {
        return null;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
