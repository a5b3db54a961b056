// Stand-in for net.minecraft.data.DataWriter (Minecraft 1.21.1, intermediary class_7403), written for running this project here.
package net.minecraft;

import com.google.common.hash.HashCode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** DataWriter: where data providers put the bytes of each generated file. */
public interface class_7403 {
    /** UNCACHED: writes every file straight to disk, creating its folders */
    class_7403 field_39439 = (path, data, hashCode) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    /** write(path, data, hashCode) */
    void method_43346(Path path, byte[] data, HashCode hashCode) throws IOException;
}
