/*
 * Stand-in for the game's launcher and Forge's mod loader (Minecraft 1.6.4): loads a mod jar as the
 * loader would and ticks a player. Only the JDK, this launcher (with the loader's cpw.mods.fml) and
 * ASM come from the parent; the mod's and the game's classes pass the coremod's transformers here.
 * Arguments: mod jar, game folder, difficulty, naturalRegeneration, health, exhaustion a tick, ticks.
 */
package net.minecraft.launchwrapper;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Unlike the real Launcher, which hands loading to a separate LaunchClassLoader and then starts
 * the game, this stub is the class loader itself.
 */
public class Launcher extends URLClassLoader {
    private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();
    private final List<String> exclusions = new ArrayList<String>();

    public static void main(String[] args) throws Exception {
        // This main takes positional arguments only, where the real one parses named options.
        new Launcher(new File(args[0]), new File(args[1])).play(Integer.parseInt(args[2]), Boolean.parseBoolean(args[3]),
                Float.parseFloat(args[4]), Float.parseFloat(args[5]), Integer.parseInt(args[6]));
    }

    /** Registers the manifest's coremod, then pre-initializes the jar's @Mod class if it holds one. */
    public Launcher(File jar, File gameDir) throws Exception {
        super(new URL[] {jar.toURI().toURL(), Launcher.class.getProtectionDomain().getCodeSource().getLocation()}, Launcher.class.getClassLoader());
        try (JarFile file = new JarFile(jar)) {
            Attributes manifest = file.getManifest().getMainAttributes();
            Class<?> pluginClass = loadClass(manifest.getValue("FMLCorePlugin"));
            IFMLLoadingPlugin.TransformerExclusions excluded = pluginClass.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
            if (excluded != null)
                exclusions.addAll(Arrays.asList(excluded.value()));
            for (String name : ((IFMLLoadingPlugin) pluginClass.newInstance()).getASMTransformerClass())
                transformers.add((IClassTransformer) loadClass(name).newInstance());
            if (!Boolean.parseBoolean(manifest.getValue("FMLCorePluginContainsFMLMod")))
                return;
            for (JarEntry entry : Collections.list(file.entries())) {
                if (!entry.getName().endsWith(".class"))
                    continue;
                Class<?> modClass = loadClass(entry.getName().replace(".class", "").replace('/', '.'));
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod == null)
                    continue;
                Object instance = modClass.newInstance();
                FMLPreInitializationEvent event = new FMLPreInitializationEvent(new File(gameDir, "config/" + mod.modid() + ".cfg"));
                for (Method method : modClass.getMethods())
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLPreInitializationEvent.class)
                        method.invoke(instance, event);
            }
        }
    }

    /** Runs a class's bytes through the transformers, unless its package is excluded. */
    public byte[] transform(String name, byte[] bytes) {
        for (String prefix : exclusions)
            if (name.startsWith(prefix))
                return bytes;
        for (IClassTransformer transformer : transformers)
            bytes = transformer.transform(name, name, bytes);
        return bytes;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("net.minecraft.launchwrapper.") || name.startsWith("cpw.mods.fml."))
            return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null)
                return loaded;
            try {
                return findClass(name);
            } catch (ClassNotFoundException e) {
                return getParent().loadClass(name);
            }
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        URL url = findResource(name.replace('.', '/') + ".class");
        if (url == null)
            throw new ClassNotFoundException(name);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = url.openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                bytes.write(buffer, 0, n);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        byte[] transformed = transform(name, bytes.toByteArray());
        return defineClass(name, transformed, 0, transformed.length);
    }

    /** Each tick adds the exhaustion, then runs the player's food update. */
    public void play(int difficulty, boolean naturalRegeneration, float startHealth, float exhaustion, int ticks) throws Exception {
        Class<?> worldClass = loadClass("net.minecraft.src.World");
        Class<?> playerClass = loadClass("net.minecraft.src.EntityPlayer");
        Object world = worldClass.getConstructor(int.class, boolean.class).newInstance(difficulty, naturalRegeneration);
        Object player = playerClass.getConstructor(worldClass, float.class).newInstance(world, startHealth);
        Object stats = playerClass.getMethod("getFoodStats").invoke(player);
        Method addExhaustion = stats.getClass().getMethod("func_75113_a", float.class);
        Method update = stats.getClass().getMethod("func_75118_a", playerClass);
        Method health = playerClass.getMethod("func_110143_aJ");
        Method food = stats.getClass().getMethod("getFoodLevel");
        Method saturation = stats.getClass().getMethod("getSaturationLevel");
        for (int tick = 1; tick <= ticks; tick++) {
            addExhaustion.invoke(stats, exhaustion);
            update.invoke(stats, player);
            if (tick % 20 == 0 || tick == ticks)
                System.out.printf("tick %d: health %.2f, food %d, saturation %.2f%n", tick, health.invoke(player), food.invoke(stats), saturation.invoke(stats));
        }
    }
}
