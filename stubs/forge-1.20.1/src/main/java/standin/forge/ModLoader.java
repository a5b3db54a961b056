// Stand-in for Forge's mod loading (FML), written for running this project here.
package standin.forge;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Loads the mods on the class path as Forge does: for each META-INF/mods.toml it reads the mod ids, constructs the
 * class marked @Mod with that id, registers the @Mod.EventBusSubscriber classes found beside it on the Forge bus,
 * and then loads the configs the mods registered from the game folder's config/ (creating them with defaults).
 */
public class ModLoader {
	public static List<String> load(Path gameDir) throws Exception {
		MinecraftForge.EVENT_BUS.clear();
		List<String> loaded = new ArrayList<>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			List<String> modIds = new ArrayList<>();
			try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
				List<Config> mods = new TomlParser().parse(reader).get("mods");
				mods.forEach(mod -> modIds.add(mod.get("modId")));
			}
			List<Class<?>> classes = new ArrayList<>();
			for (String name : classNames(modsToml))
				classes.add(Class.forName(name, false, loader));
			for (Class<?> type : classes) {
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && modIds.contains(mod.value())) {
					ModLoadingContext.get().setActiveModId(mod.value());
					type.getConstructor().newInstance();
					loaded.add(mod.value());
				}
			}
			for (Class<?> type : classes) {
				if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
					MinecraftForge.EVENT_BUS.register(type);
			}
		}
		for (ModConfig config : ModLoadingContext.get().takeConfigs()) {
			Path file = gameDir.resolve("config").resolve(config.fileName());
			Files.createDirectories(file.getParent());
			config.spec().load(file);
		}
		return loaded;
	}

	/** The classes in the jar or folder that holds the given META-INF/mods.toml. */
	private static List<String> classNames(URL modsToml) throws IOException, URISyntaxException {
		if (modsToml.getProtocol().equals("jar")) {
			try (var jar = ((JarURLConnection) modsToml.openConnection()).getJarFile()) {
				return jar.stream().map(entry -> entry.getName()).filter(name -> name.endsWith(".class"))
						.map(name -> name.substring(0, name.length() - 6).replace('/', '.')).toList();
			}
		}
		Path root = Path.of(modsToml.toURI()).getParent().getParent();
		try (Stream<Path> files = Files.walk(root)) {
			return files.map(root::relativize).map(Path::toString).filter(name -> name.endsWith(".class"))
					.map(name -> name.substring(0, name.length() - 6).replace(root.getFileSystem().getSeparator(), ".")).toList();
		}
	}
}
