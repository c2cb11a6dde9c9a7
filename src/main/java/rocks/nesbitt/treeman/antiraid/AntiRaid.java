/*
 * Registers the executor that handles the antiraid command when the plugin is enabled.
 */
package rocks.nesbitt.treeman.antiraid;

import org.bukkit.plugin.java.JavaPlugin;

public class AntiRaid extends JavaPlugin {
    @Override
    public void onEnable(){
        getCommand("antiraid").setExecutor(new AntiRaidCommandExecutor(this));
    }

    @Override
    public void onDisable(){

    }
}
