// Stand-in for the game's launch (Fabric Loader 0.16 KnotServer/KnotClient with Minecraft 1.21.1), written for running this project here.
package standin.fabric;

import com.mojang.authlib.GameProfile;
import dev.architectury.event.events.client.ClientTickEvent;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.fabricmc.api.EnvType;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_3503;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;
import standin.jei.JeiHost;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Starts the game with the mods on the class path: the loader (fabric.mod.json, mixin configs, entrypoints), a
 * server with one world and one player, then N ticks; prints the mod's registry sizes and what happened.
 *
 * <pre>
 * java -cp &lt;stub jar&gt;:&lt;mod jar&gt;:&lt;libs&gt; standin.fabric.Launcher [--ticks N] [--client] [--gamedir DIR] [--datagen DIR]
 * </pre>
 * --client also runs the client entrypoints, loads the client classes the mixins target, and after each tick fires
 * the client tick events; at the end it does one render pass over the client world's entities. --datagen runs the
 * "fabric-datagen" entrypoints into DIR instead of ticking.
 */
public final class Launcher {
    private Launcher() {
    }

    /** The running game after {@link #launch}. */
    public record Game(Loader loader, MinecraftServer server, class_3218 world, class_3222 player, boolean client) {
    }

    public static void main(String[] args) {
        int ticks = 20;
        boolean client = false;
        Path gameDir = Paths.get(".");
        Path datagen = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--ticks" -> ticks = Integer.parseInt(args[++i]);
                case "--client" -> client = true;
                case "--gamedir" -> gameDir = Paths.get(args[++i]);
                case "--datagen" -> datagen = Paths.get(args[++i]);
                case "--help", "-h" -> {
                    System.out.println("usage: standin.fabric.Launcher [--ticks N] [--client] [--gamedir DIR] [--datagen DIR]");
                    return;
                }
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        if (datagen != null) {
            Loader loader = Loader.start(EnvType.CLIENT, gameDir);
            MinecraftServer server = new MinecraftServer();
            loader.runDatagen(datagen, server.method_30611());
            loader.log.forEach(l -> System.out.println("[loader] " + l));
            System.out.println("Data generated into " + datagen.toAbsolutePath());
            return;
        }
        Game game = launch(client, gameDir);
        run(game, ticks);
        report(game, ticks);
    }

    /**
     * Starts the loader for the side, runs the main (and with client, the client) entrypoints, makes the server with
     * its overworld, loads the tags and adds one player at the world origin.
     */
    public static Game launch(boolean client, Path gameDir) {
        Loader loader = Loader.start(client ? EnvType.CLIENT : EnvType.SERVER, gameDir);
        loader.runMain();
        if (client) {
            loader.runClient();
            // The client loads its screen registry while starting; mixins into it run then.
            try {
                Class.forName("net.minecraft.class_3929", true, Launcher.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            class_310.method_1551().method_1561().reload();
        }
        MinecraftServer server = new MinecraftServer();
        server.loadData();
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(server, world, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
        server.addPlayer(player, world);
        if (client) {
            // The client joins: its copy of the world (given the server's registries and recipes) and its player, with
            // the server player's id, position and angles; the world sends it the chunks and entities near the player.
            class_310 mc = class_310.method_1551();
            class_638 clientWorld = new class_638(server.method_30611(), server.method_3772());
            class_746 clientPlayer = new class_746(clientWorld, player.method_7334());
            clientPlayer.method_5838(player.method_5628());
            clientPlayer.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
            clientWorld.method_8649(clientPlayer);
            mc.field_1687 = clientWorld;
            mc.field_1724 = clientPlayer;
            world.joinClient(player, clientWorld);
        }
        return new Game(loader, server, world, player, client);
    }

    /** Runs the server ticks; on the client also the client tick events after each. */
    public static void run(Game game, int ticks) {
        for (int i = 0; i < ticks; i++) {
            game.server.method_3748(() -> true);
            if (game.client) {
                class_310 mc = class_310.method_1551();
                ClientTickEvent.CLIENT_PRE.invoker().tick(mc);
                if (mc.field_1687 != null) {
                    mc.field_1687.method_18116();
                }
                ClientTickEvent.CLIENT_POST.invoker().tick(mc);
            }
        }
    }

    /** One render pass: every entity of the client's world through its registered renderer; answers how many were drawn. */
    public static int renderPass(Game game) {
        int drawn = 0;
        if (!game.client) return 0;
        for (class_1297 e : class_310.method_1551().field_1687.standinEntities()) {
            if (class_310.method_1551().method_1561().method_3953(e) == null) continue;
            class_310.method_1551().method_1561().method_3954(e, e.method_23317(), e.method_23318(), e.method_23321(), e.method_36454(), 1.0F,
                    new class_4587(), new class_4597.class_4598(), 0xF000F0);
            drawn++;
        }
        return drawn;
    }

    /**
     * The GUI part of a frame: the open screen drawn with the mouse at (mouseX, mouseY) in scaled pixels; answers
     * the recorded drawing (null when no screen is open).
     */
    public static class_332 drawScreen(int mouseX, int mouseY) {
        class_437 screen = class_310.method_1551().field_1755;
        if (screen == null) return null;
        class_332 context = new class_332(class_310.SCALED_WIDTH, class_310.SCALED_HEIGHT);
        screen.method_25394(context, mouseX, mouseY, 1.0F);
        return context;
    }

    private static void report(Game game, int ticks) {
        String ns = "jurassicrevived";
        System.out.println("== loader");
        game.loader.log.forEach(l -> System.out.println("  " + l));
        System.out.println("== registries (" + ns + " entries)");
        line("blocks", count(class_7923.field_41175, ns));
        line("items", count(class_7923.field_41178, ns));
        line("entity types", count(class_7923.field_41177, ns));
        line("block entity types", count(class_7923.field_41181, ns));
        line("menus", count(class_7923.field_41187, ns));
        line("recipe types", count(class_7923.field_41188, ns));
        line("recipe serializers", count(class_7923.field_41189, ns));
        line("sounds", count(class_7923.field_41172, ns));
        line("creative tabs", count(class_7923.field_44687, ns));
        System.out.println("== data");
        for (Map.Entry<String, Map<class_2960, java.util.Set<class_2960>>> e : class_3503.LOADED.entrySet()) {
            for (Map.Entry<class_2960, java.util.Set<class_2960>> t : e.getValue().entrySet()) {
                if (t.getKey().method_12836().equals(ns)) {
                    System.out.println("  " + e.getKey() + " #" + t.getKey() + ": " + t.getValue().size() + " entries");
                }
            }
        }
        class_1863 recipes = game.server.method_3772();
        Map<String, Integer> byType = new TreeMap<>();
        for (class_8786<?> r : recipes.method_8126()) {
            if (!r.comp_1932().method_12836().equals(ns)) continue;
            class_2960 type = class_7923.field_41188.method_10221(r.comp_1933().method_17716());
            byType.merge(String.valueOf(type), 1, Integer::sum);
        }
        byType.forEach((t, n) -> System.out.println("  recipes of " + t + ": " + n));
        if (!recipes.loadErrors.isEmpty()) {
            System.out.println("  recipe files that did not load: " + recipes.loadErrors.size());
            recipes.loadErrors.entrySet().stream().limit(5).forEach(e -> System.out.println("    " + e.getKey() + ": " + e.getValue()));
        }
        System.out.println("== " + ticks + " ticks (" + (game.client ? "client and server" : "server") + ")");
        System.out.println("  server ticks: " + game.server.method_3780() + ", world time: " + game.world.method_8510());
        Map<String, Integer> entities = new TreeMap<>();
        for (class_1297 e : game.world.standinEntities()) {
            class_2960 id = class_7923.field_41177.method_10221(e.method_5864());
            entities.merge(String.valueOf(id), 1, Integer::sum);
        }
        System.out.println("  entities: " + entities);
        System.out.println("  blocks set (differing from the flat floor): " + game.world.blockStates().size());
        Map<String, Integer> bes = new TreeMap<>();
        for (class_2586 be : game.world.blockEntities().values()) {
            class_2960 id = class_7923.field_41181.method_10221(be.method_11017());
            bes.merge(String.valueOf(id), 1, Integer::sum);
        }
        System.out.println("  block entities: " + bes);
        System.out.println("  dropped stacks: " + game.world.droppedStacks().size());
        System.out.println("  world events recorded: " + game.world.events.size());
        game.world.events.stream().limit(10).forEach(e -> System.out.println("    " + e));
        StringBuilder inv = new StringBuilder();
        for (int i = 0; i < game.player.method_31548().method_5439(); i++) {
            class_1799 s = game.player.method_31548().method_5438(i);
            if (!s.method_7960()) inv.append(" [").append(i).append("] ").append(s);
        }
        System.out.println("  player " + game.player.method_7334().getName() + " at " + game.player.method_24515().method_23854()
                + ", inventory:" + (inv.length() == 0 ? " empty" : inv.toString()));
        System.out.println("  mixin handler calls: " + Mixins.CALLS.size());
        Mixins.CALLS.forEach(c -> System.out.println("    " + c));
        if (game.client) {
            System.out.println("  entity renderers: " + class_310.method_1551().method_1561().getRenderers().size()
                    + ", entities drawn in the render pass: " + renderPass(game));
            System.out.println("  screen now open: " + class_310.method_1551().field_1755);
            // JEI starts once the client has joined a world; its plugins are the "jei_mod_plugin" entrypoints.
            JeiHost jei = JeiHost.load();
            System.out.println("  JEI plugins: " + jei.getPlugins().size() + ", categories: " + jei.getCategories().size());
            for (IRecipeCategory<?> category : jei.getCategories()) {
                System.out.println("    " + category.getRecipeType().getUid() + ": " + jei.getRecipes(category.getRecipeType()).size()
                        + " recipes, " + jei.getCatalysts(category.getRecipeType()).size() + " catalysts");
            }
        }
    }

    private static void line(String what, int n) {
        System.out.println(String.format("  %-20s %d", what, n));
    }

    private static int count(class_2378<?> registry, String ns) {
        int n = 0;
        for (class_2960 id : registry.method_10235()) if (id.method_12836().equals(ns)) n++;
        return n;
    }
}
