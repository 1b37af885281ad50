/*
 * Rewrites FoodStats as it loads. It adds the RegenAccess interface, replaces the body of the
 * update method with a static call to RegenHooks.update, and generates a getter and setter for
 * five fields. Development and SRG names are both accepted for the class, method and fields. A
 * class that already carries the interface is returned unchanged, and a failed method or field
 * lookup throws rather than producing a partial class.
 */
package com.pellavo.modernregen.bootstrap;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class RegenTransformer implements IClassTransformer {
    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        if (basicClass == null || (!"net.minecraft.util.FoodStats".equals(transformedName) && !"net.minecraft.src.FoodStats".equals(transformedName)))
            return basicClass;

        ClassNode cls = new ClassNode();
        new ClassReader(basicClass).accept(cls, 0);
        String marker = "com/pellavo/modernregen/RegenAccess";
        // The interface doubles as a marker, so a class passed through twice is not patched twice.
        if (cls.interfaces.contains(marker))
            return basicClass;
        cls.interfaces.add(marker);

        int replaced = 0;
        for (MethodNode m : cls.methods) {
            // Matches by either name and either EntityPlayer descriptor; the old body, handlers
            // and local variable table are discarded.
            if ((m.name.equals("onUpdate") || m.name.equals("func_75118_a"))
                    && (m.desc.equals("(Lnet/minecraft/entity/player/EntityPlayer;)V")
                    || m.desc.equals("(Lnet/minecraft/src/EntityPlayer;)V"))) {
                m.instructions.clear();
                m.tryCatchBlocks.clear();
                if (m.localVariables != null)
                    m.localVariables.clear();
                m.instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));
                m.instructions.add(new VarInsnNode(Opcodes.ALOAD, 1));
                // Prepends FoodStats as the first argument: with cls.name
                // net/minecraft/src/FoodStats and desc (Lnet/minecraft/src/EntityPlayer;)V, this
                // yields (Lnet/minecraft/src/FoodStats;Lnet/minecraft/src/EntityPlayer;)V.
                m.instructions.add(new MethodInsnNode(Opcodes.INVOKESTATIC,
                        "com/pellavo/modernregen/RegenHooks",
                        "update",
                        "(L" + cls.name + ";" + m.desc.substring(1)));
                m.instructions.add(new InsnNode(Opcodes.RETURN));
                // ClassWriter(0) computes neither sizes nor frames, so they are set by hand: two
                // references on the stack, and this and the player as locals.
                m.maxStack = 2;
                m.maxLocals = 2;
                replaced++;
            }
        }
        // Zero matches and more than one match both abort the load.
        if (replaced != 1) {
            throw new IllegalStateException("Modern Regen: expected one FoodStats update method, found " + replaced);
        }

        accessor(cls, "foodLevel", "field_75127_a", "I");
        accessor(cls, "prevFoodLevel", "field_75124_e", "I");
        accessor(cls, "foodSaturationLevel", "field_75125_b", "F");
        accessor(cls, "foodExhaustionLevel", "field_75126_c", "F");
        accessor(cls, "foodTimer", "field_75123_d", "I");

        ClassWriter writer = new ClassWriter(0);
        cls.accept(writer);
        return writer.toByteArray();
    }

    /**
     * Finds the field under either name with the given type, then adds accessors named from the
     * development name so they match RegenAccess however the field is named at runtime; foodTimer
     * gives modernregen$getfoodTimer()I.
     */
    private static void accessor(ClassNode cls, String dev, String srg, String desc) {
        String field = null;
        for (FieldNode f : cls.fields) {
            if ((f.name.equals(dev) || f.name.equals(srg)) && f.desc.equals(desc))
                field = f.name;
        }
        if (field == null)
            throw new IllegalStateException("Modern Regen: missing FoodStats field " + dev);

        boolean floatType = desc.equals("F");
        MethodNode getter = new MethodNode(Opcodes.ACC_PUBLIC, "modernregen$get" + dev, "()" + desc, null, null);
        getter.instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));
        getter.instructions.add(new FieldInsnNode(Opcodes.GETFIELD, cls.name, field, desc));
        getter.instructions.add(new InsnNode(floatType ? Opcodes.FRETURN : Opcodes.IRETURN));
        getter.maxStack = 1;
        getter.maxLocals = 1;
        cls.methods.add(getter);

        MethodNode setter = new MethodNode(Opcodes.ACC_PUBLIC, "modernregen$set" + dev, "(" + desc + ")V", null, null);
        setter.instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));
        setter.instructions.add(new VarInsnNode(floatType ? Opcodes.FLOAD : Opcodes.ILOAD, 1));
        setter.instructions.add(new FieldInsnNode(Opcodes.PUTFIELD, cls.name, field, desc));
        setter.instructions.add(new InsnNode(Opcodes.RETURN));
        setter.maxStack = 2;
        setter.maxLocals = 2;
        cls.methods.add(setter);
    }
}
