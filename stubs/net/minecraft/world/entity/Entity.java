// Stand-in for Minecraft's Entity (with NeoForge's persistent data).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    public double xOld, yOld, zOld;
    private double x, y, z;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double distanceToSqr(double x, double y, double z) { return position().distanceToSqr(new Vec3(x, y, z)); }
    public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    /**
     * Gives the class's simple name as a literal, unlike Minecraft's Entity, which gives the
     * custom name if set, or else the entity type's translated name.
     */
    public Component getName() { return Component.literal(getClass().getSimpleName()); }
    public void sendSystemMessage(Component message) {}

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // The start of a tick: the last position becomes the current one
    public void tick() {
        xOld = x;
        yOld = y;
        zOld = z;
    }
}
