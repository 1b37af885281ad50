/*
 * Feeds hand-built FoodStats class bytes through a Launcher's transform to check the coremod's
 * transformer. Other classes and null pass as they are, and already patched bytes come back as the
 * same array. A class with other than one update method, or missing a field, stops with an
 * IllegalStateException whose message starts with the mod's name.
 */
package com.pellavo.modernregen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import net.minecraft.launchwrapper.Launcher;

import org.junit.Test;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

import java.util.Arrays;

/** The coremod's transformer as the launcher registers it from the jar's manifest. */
public class RegenTransformerTest {
    private static final String FOOD_STATS = "net.minecraft.src.FoodStats";
    /**
     * These are the SRG names of the five FoodStats fields. foodStats makes _b and _c floats and
     * the rest ints, as in the stub, and dropping the last one leaves out the field reported as
     * foodTimer.
     */
    private static final String[] FIELDS = {"field_75127_a", "field_75124_e", "field_75125_b", "field_75126_c", "field_75123_d"};

    private static byte[] foodStats(int updates, String... fields) {
        ClassWriter writer = new ClassWriter(0);
        writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, "net/minecraft/src/FoodStats", null, "java/lang/Object", null);
        for (String field : fields)
            writer.visitField(Opcodes.ACC_PRIVATE, field, field.equals("field_75125_b") || field.equals("field_75126_c") ? "F" : "I", null, null);
        for (int i = 0; i < updates; i++)
            writer.visitMethod(Opcodes.ACC_PUBLIC, i == 0 ? "func_75118_a" : "onUpdate", "(Lnet/minecraft/src/EntityPlayer;)V", null, null);
        return writer.toByteArray();
    }

    @Test
    public void otherNullAndPatchedBytesPassUnchanged() throws Exception {
        Launcher launcher = InGame.launch(InGame.newGame());
        byte[] other = foodStats(1, FIELDS);
        assertSame(other, launcher.transform("net.minecraft.src.World", other));
        assertNull(launcher.transform(FOOD_STATS, null));
        byte[] patched = launcher.transform(FOOD_STATS, other);
        // assertSame holds only if the transformer hands back the very array it was given for an
        // already patched class.
        assertSame(patched, launcher.transform(FOOD_STATS, patched));
    }

    @Test
    public void unexpectedLayoutStopsTheLoad() throws Exception {
        Launcher launcher = InGame.launch(InGame.newGame());
        assertStops(launcher, "expected one FoodStats update method, found 0", foodStats(0, FIELDS));
        assertStops(launcher, "expected one FoodStats update method, found 2", foodStats(2, FIELDS));
        assertStops(launcher, "missing FoodStats field foodTimer", foodStats(1, Arrays.copyOf(FIELDS, 4)));
    }

    private static void assertStops(Launcher launcher, String message, byte[] bytes) {
        try {
            launcher.transform(FOOD_STATS, bytes);
            fail(message);
        } catch (IllegalStateException e) {
            assertEquals("Modern Regen: " + message, e.getMessage());
        }
    }
}
