/* Stand-in for Minecraft 1.6.4's DamageSource under its SRG names. */
package net.minecraft.src;

public class DamageSource {
    public static final DamageSource field_76366_f = new DamageSource();
}
