package net.welraria.jurassicrevived.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;
import net.welraria.jurassicrevived.Constants;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Holds the one JRConfig of the game, read from config/jurassicrevived.json in the game folder.
 * A missing file is written with the defaults of JRConfig; keys missing from the file keep their
 * defaults. The returned object is shared, so a change to it is seen everywhere.
 */
public final class JRConfigManager {
   private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

   private static JRConfig config;

   private JRConfigManager() {
   }

   /**
    * The loaded settings. Loads them on first use, so screens and block entities may call this
    * before the main entrypoint has run.
    */
   public static synchronized JRConfig get() {
      if (config == null) {
         load();
      }
      return config;
   }

   /** Reads the file again, or writes the defaults when there is none. */
   public static synchronized void load() {
      Path file = file();
      if (Files.isRegularFile(file)) {
         try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JRConfig read = GSON.fromJson(reader, JRConfig.class);
            // An empty file reads as null.
            config = read != null ? read : new JRConfig();
         } catch (IOException | JsonParseException e) {
            // A broken file is left as it is for the player to fix; the defaults apply meanwhile.
            System.err.println("[" + Constants.MOD_ID + "] Could not read " + file + ", using defaults: " + e.getMessage());
            config = new JRConfig();
         }
         return;
      }
      config = new JRConfig();
      try {
         save();
      } catch (IOException e) {
         System.err.println("[" + Constants.MOD_ID + "] Could not write " + file + ": " + e.getMessage());
      }
   }

   /** Writes the current settings to the config file, creating its folder. */
   public static synchronized void save() throws IOException {
      Path file = file();
      Files.createDirectories(file.getParent());
      Files.writeString(file, GSON.toJson(get()), StandardCharsets.UTF_8);
   }

   private static Path file() {
      return FabricLoader.getInstance().getConfigDir().resolve(Constants.MOD_ID + ".json");
   }
}
