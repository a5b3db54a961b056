// Stand-in for net.minecraft.client.gl.ShaderProgram (Minecraft 1.21.1, intermediary class_5944), written for running this project here.
package net.minecraft;

/**
 * A named GPU shader program; only its name is kept.
 */
public class class_5944 {
    private final String name;

    public class_5944(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ShaderProgram[" + name + "]";
    }
}
