// Stand-in for net.fabricmc.fabric.api.datagen.v1.FabricDataOutput (Fabric API 0.102, Minecraft 1.21.1), written for running this project here.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

import net.minecraft.class_7784;

/** The output folder of one mod's generated data, with the id of the mod it is generated for. */
public final class FabricDataOutput extends class_7784 {
    private final String modId;

    public FabricDataOutput(String modId, Path path) {
        super(path);
        this.modId = modId;
    }

    /** The id of the mod whose data is generated. */
    public String getModId() {
        return modId;
    }
}
