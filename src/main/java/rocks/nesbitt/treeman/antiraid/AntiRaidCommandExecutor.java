/*
 * Handles the antiraid command, which kills nearby raid mobs around the player who runs it.
 * onCommand accepts only players and parses zero to three integer arguments as box sizes. The
 * overloaded killPillager methods fill in defaults and funnel into the four-argument version. That
 * version scans entities around the player, sets each Pillager, Vindicator, Ravager or Evoker to
 * zero health, and reports per-type kill counts back to the player.
 */
package rocks.nesbitt.treeman.antiraid;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Evoker;
import org.bukkit.entity.Pillager;
import org.bukkit.entity.Player;
import org.bukkit.entity.Ravager;
import org.bukkit.entity.Vindicator;

public class AntiRaidCommandExecutor implements CommandExecutor {
    public AntiRaidCommandExecutor(AntiRaid plugin) {

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Any other command name routed here falls through and returns false.
        if(command.getName().equalsIgnoreCase("antiraid")){

            // This command must be run by a player
            if(!(sender instanceof Player)){
                sender.sendMessage("This command must be run as a player.");
                return true;
            }
            // This cast cannot fail because the instanceof check above returned early for consoles
            // and other non-player senders.
            Player p = (Player) sender;
            // The user will supply anywhere between 0 and 3 parameters. The x,y,z radius
            if(args.length == 0){
                killPillager(p);
                return true;
            }
            else if(args.length == 1){
                int x = 0;
                try{
                    x = Integer.parseInt(args[0]);
                }catch (NumberFormatException e){
                    p.sendMessage("You can only use numbers for the parameters. The x, y, and z radiuses should be separated " +
                            "by a space");
                    // Returning false makes Bukkit also send the command's usage text after this
                    // message.
                    return false;
                }
                // One number sets both horizontal sizes, so "/antiraid 30" searches 30, 6, 30.
                killPillager(p, x);
                return true;
            }
            else if(args.length == 2){
                int x = 0;
                int z = 0;
                try{
                    x = Integer.parseInt(args[0]);
                    z = Integer.parseInt(args[1]);
                }catch (NumberFormatException e){
                    p.sendMessage("You can only use numbers for the parameters. The x and z lengths should be separated " +
                            "by a space");
                    return false;
                }
                // Two numbers are x and z, with y kept at 6, so "/antiraid 10 40" searches 10, 6,
                // 40.
                killPillager(p, x, z);
                return true;
            }
            else if(args.length == 3){
                int x = 0;
                int y = 0;
                int z = 0;
                try{
                    x = Integer.parseInt(args[0]);
                    y = Integer.parseInt(args[1]);
                    z = Integer.parseInt(args[2]);
                }catch (NumberFormatException e){
                    p.sendMessage("You can only use numbers for the parameters. The x and z lengths should be separated " +
                            "by a space");
                    return false;
                }
                // All three numbers are used as given for the x, y and z sizes.
                killPillager(p, x, y, z);
                return true;
            }
            else{
                // This is reached only with four or more arguments.
                sender.sendMessage("Incorrect number of parameters!");
                return false;
            }
        }
        return false;
    }

    /*
     * This function will mass kill all of the Pillagers/Vindicators/Ravagers/Evokers in the given area. This can
     * be called with different amounts of parameters and it will default to the correct numbers.
     */
    private void killPillager(Player p){
        // Defaults of 20, 6, 20 keep the search mostly horizontal, spanning 40 by 12 by 40 blocks
        // around the player.
        killPillager(p, 20,6,20);
    }
    private void killPillager(Player p, int x){
        killPillager(p,x,6,x);
    }
    private void killPillager(Player p, int x, int z){
        killPillager(p,x,6,z);
    }
    /**
     * The sizes are half-extents of a box centred on the player, so each axis spans twice its
     * value. The player is not in the list returned by getNearbyEntities.
     */
    private void killPillager(Player p, int x, int y, int z){
        int pcount = 0;
        int vcount = 0;
        int rcount = 0;
        int ecount = 0;
        Pillager pil;
        Vindicator vin;
        Ravager rav;
        Evoker evo;
        List<Entity> ent = p.getNearbyEntities(x,y,z);
        for (Entity e : ent) {
            // Only these four entity types are touched, and any other entity in the box is left
            // alone.
            if (e.getType().equals(EntityType.PILLAGER)) {
                pil = (Pillager) e;
                // Setting health to zero kills the mob without needing a damage source.
                pil.setHealth(0);
                pcount++;
            }else if(e.getType().equals(EntityType.VINDICATOR)){
                vin = (Vindicator) e;
                vin.setHealth(0);
                vcount++;
            }else if(e.getType().equals(EntityType.RAVAGER)){
                rav = (Ravager) e;
                rav.setHealth(0);
                rcount++;
            }else if(e.getType().equals(EntityType.EVOKER)){
                evo = (Evoker) e;
                evo.setHealth(0);
                ecount++;
            }
        }
        // The Pillager total is reported even when zero, so the player always gets at least one
        // reply, while the other types are reported only when something was killed.
        p.sendMessage("Killed " + Integer.toString(pcount) + " Pillagers!");
        if(vcount > 0) { p.sendMessage("Killed " + Integer.toString(vcount) + " Vindicators!");}
        if(rcount > 0) { p.sendMessage("Killed " + Integer.toString(rcount) + " Ravagers!"); }
        if(ecount > 0) { p.sendMessage("Killed " + Integer.toString(ecount) + " Evokers!"); }
    }
}
