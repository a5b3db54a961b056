package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/** The mod's datagen, run through the fabric-datagen entrypoint as the README's --datagen start does. */
class DatagenTest {
    @TempDir
    static Path out;

    @Test
    void datagenReproducesTheCommittedGeneratedData() throws IOException {
        Launcher.main(new String[] {"--gamedir", out.resolve("game").toString(), "--datagen", out.resolve("generated").toString()});
        assertEquals(files(Paths.get("src/main/generated")), files(out.resolve("generated")));
    }

    /** Every file under the folder, by relative path, with its text. */
    private static Map<String, String> files(Path root) throws IOException {
        Map<String, String> files = new TreeMap<>();
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                files.put(root.relativize(p).toString(), Files.readString(p));
            }
        }
        return files;
    }
}
