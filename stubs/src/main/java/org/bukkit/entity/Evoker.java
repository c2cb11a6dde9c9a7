// Stand-in for the Bukkit API.
package org.bukkit.entity;

public interface Evoker extends Entity {
    void setHealth(double health);
}
