// Stand-in for the Bukkit API.
package org.bukkit.entity;

public interface Ravager extends Entity {
    void setHealth(double health);
}
