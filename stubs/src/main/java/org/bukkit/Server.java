// Stand-in for a Bukkit server: loads the plug-in jar named by args[0], then runs console lines from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.IntStream;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static Map<String, PluginCommand> commands;
    // Each live entity and its x, y, z.
    private static Map<Entity, double[]> world;
    private static final Map<EntityType, Class<?>> KINDS = Map.of(EntityType.PLAYER, Player.class,
            EntityType.PILLAGER, Pillager.class, EntityType.VINDICATOR, Vindicator.class,
            EntityType.RAVAGER, Ravager.class, EntityType.EVOKER, Evoker.class);

    public static void main(String[] args) throws Exception {
        commands = new HashMap<>();
        world = new IdentityHashMap<>();
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, entry) ->
                commands.put(name, new PluginCommand(name, entry.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        CommandSender player = (Player) spawn(EntityType.PLAYER, 0, 0, 0);
        CommandSender console = System.out::println;
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            if (words[0].equals("summon")) {
                spawn(EntityType.valueOf(words[1].toUpperCase()), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                continue;
            }
            CommandSender sender = words[0].startsWith("/") ? player : console;
            String label = sender == player ? words[0].substring(1) : words[0];
            PluginCommand command = commands.get(label);
            if (command == null) {
                sender.sendMessage("Unknown command.");
            } else if (!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(command.usage.replace("<command>", label));
            }
        }
        plugin.onDisable();
    }

    private static Entity spawn(EntityType type, double... at) {
        Class<?> kind = KINDS.getOrDefault(type, Entity.class);
        Entity entity = (Entity) Proxy.newProxyInstance(Server.class.getClassLoader(), new Class<?>[] {kind}, (self, method, a) ->
                switch (method.getName()) {
                    case "getType" -> type;
                    // Only entity positions are compared, axis by axis with <=, whereas Bukkit
                    // tests the box against each entity's bounding box.
                    case "getNearbyEntities" -> world.keySet().stream().filter(e -> e != self && IntStream.range(0, 3)
                            .allMatch(i -> Math.abs(world.get(e)[i] - at[i]) <= (double) a[i])).toList();
                    // Health at or below 0 removes the entity; Bukkit instead throws
                    // IllegalArgumentException for negative health.
                    case "setHealth" -> (double) a[0] <= 0 ? world.remove(self) : null;
                    case "sendMessage" -> {
                        System.out.println("[Player] " + a[0]);
                        yield null;
                    }
                    default -> null;
                });
        world.put(entity, at);
        return entity;
    }
}
