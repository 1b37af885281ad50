/* Stand-in for the game launcher's class transformer interface (Minecraft 1.6.4). */
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
