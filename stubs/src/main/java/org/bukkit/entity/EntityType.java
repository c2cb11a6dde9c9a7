// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
    PILLAGER, VINDICATOR, RAVAGER, EVOKER, PLAYER, VILLAGER
}
