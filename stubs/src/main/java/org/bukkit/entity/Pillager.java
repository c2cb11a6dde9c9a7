// Stand-in for the Bukkit API.
package org.bukkit.entity;

public interface Pillager extends Entity {
    void setHealth(double health);
}
