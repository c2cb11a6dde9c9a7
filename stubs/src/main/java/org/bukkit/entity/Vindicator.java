// Stand-in for the Bukkit API.
package org.bukkit.entity;

public interface Vindicator extends Entity {
    void setHealth(double health);
}
