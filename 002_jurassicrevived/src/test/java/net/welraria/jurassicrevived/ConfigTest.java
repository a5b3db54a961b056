package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.class_2338;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.custom.DNAExtractorBlock;
import net.welraria.jurassicrevived.item.ModItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/** config/jurassicrevived.json across two starts of the game. */
class ConfigTest {
    @TempDir
    static Path gameDir;

    @Test
    void theFirstStartWritesTheDefaultsAndTheNextReadsTheEditedFileWithoutRewritingIt() throws Exception {
        // The first start is a run of its own, as the README's start command.
        Process first = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Launcher.class.getName(), "--ticks", "1", "--gamedir", gameDir.toString())
                .inheritIO().start();
        assertEquals(0, first.waitFor());
        Path file = gameDir.resolve("config/jurassicrevived.json");
        JsonObject defaults = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(JsonParser.parseString("{\"requirePower\":false,\"naturallySpawning\":false,\"hungerConsumption\":false,"
                + "\"waterConsumption\":false,\"naturalBreeding\":false,\"fePerSecond\":1000,\"itemsPerSecond\":100,"
                + "\"milliBucketsPerSecond\":1000}"), defaults);

        // The player switches power on (leaving out a key, which keeps its default) and starts again.
        String edited = "{\"requirePower\": true}";
        Files.writeString(file, edited);
        Launcher.Game game = Play.start(gameDir);
        assertEquals(edited, Files.readString(file));

        // A DNA extractor with its inputs but no energy does not start.
        class_2338 pos = new class_2338(2, 64, 0);
        Play.place(game, ModBlocks.DNA_EXTRACTOR.get(), pos);
        Play.give(game.player(), ModItems.TEST_TUBE.get(), 1);
        Play.give(game.player(), ModItems.MOSQUITO_IN_AMBER.get(), 1);
        Play.use(game, pos);
        // The extractor's menu lists the player's 27 inventory slots, the hotbar (27-35), then its own.
        Play.shiftClick(game, 27);
        Play.shiftClick(game, 28);
        Play.tick(game, 20);
        assertEquals(1, Play.menu(game).field_7761.get(36).method_7677().method_7947(), "the test tube is in the machine");
        assertFalse(game.world().method_8320(pos).method_11654(DNAExtractorBlock.LIT));
    }
}
