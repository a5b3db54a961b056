// Stand-in for com.mojang.blaze3d.systems.RenderSystem (Blaze3D, Minecraft 1.21.1), written for running this project here.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

/**
 * Global render state. Nothing reaches a GPU: the state asked for is kept (shader, colour, textures)
 * and every call is recorded in order.
 */
public class RenderSystem {
    private static final List<String> CALLS = new ArrayList<>();
    private static class_5944 shader;
    private static final float[] SHADER_COLOR = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final class_2960[] SHADER_TEXTURES = new class_2960[12];

    public static synchronized void setShader(Supplier<class_5944> program) {
        shader = program.get();
        CALLS.add("setShader " + shader);
    }

    public static synchronized void setShaderColor(float red, float green, float blue, float alpha) {
        SHADER_COLOR[0] = red;
        SHADER_COLOR[1] = green;
        SHADER_COLOR[2] = blue;
        SHADER_COLOR[3] = alpha;
        CALLS.add("setShaderColor " + red + " " + green + " " + blue + " " + alpha);
    }

    public static synchronized void setShaderTexture(int unit, class_2960 texture) {
        SHADER_TEXTURES[unit] = texture;
        CALLS.add("setShaderTexture " + unit + " " + texture);
    }

    public static synchronized class_5944 getShader() {
        return shader;
    }

    public static synchronized float[] getShaderColor() {
        return SHADER_COLOR.clone();
    }

    public static synchronized class_2960 getShaderTexture(int unit) {
        return SHADER_TEXTURES[unit];
    }

    /** The calls made so far, in order (stand-in record). */
    public static synchronized List<String> getRecordedCalls() {
        return Collections.unmodifiableList(new ArrayList<>(CALLS));
    }

    /** Forgets the recorded calls (stand-in record). */
    public static synchronized void clearRecordedCalls() {
        CALLS.clear();
        Arrays.fill(SHADER_TEXTURES, null);
    }
}
