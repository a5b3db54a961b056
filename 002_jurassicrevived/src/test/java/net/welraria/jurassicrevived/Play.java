package net.welraria.jurassicrevived;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import standin.fabric.Launcher;

/**
 * What a player does in the tests, through the host's own paths: the game starts from fabric.mod.json (each
 * test class runs in a fresh JVM, as the game's registries are global), then the player holds stacks, turns,
 * uses its hand on a block face, breaks blocks, and the server ticks.
 */
final class Play {
    private Play() {
    }

    /** Writes the config the game reads at its start (so before the test class's first start). */
    static void config(Path dir, String json) throws IOException {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/jurassicrevived.json"), json);
    }

    /** Starts the game (the server side) with its config in dir. */
    static Launcher.Game start(Path dir) {
        return Launcher.launch(false, dir);
    }

    /** Puts count of the item into the player's main hand. */
    static class_1799 hold(class_3222 player, class_1935 item, int count) {
        class_1799 stack = new class_1799(item, count);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    /** Gives the player count of the item (into the first free inventory slots). */
    static void give(class_3222 player, class_1935 item, int count) {
        player.method_31548().method_7394(new class_1799(item, count));
    }

    /** The menu the player has open. */
    static class_1703 menu(Launcher.Game game) {
        return game.player().field_7512;
    }

    /** A plain left click (button 0) or right click (button 1) on a slot of the open menu. */
    static void click(Launcher.Game game, int slot, int button) {
        menu(game).method_7593(slot, button, class_1713.field_7790, game.player());
    }

    /** A shift-click on a slot of the open menu. */
    static void shiftClick(Launcher.Game game, int slot) {
        menu(game).method_7593(slot, 0, class_1713.field_7794, game.player());
    }

    /** The stack in slot i of the open menu. */
    static class_1799 slot(Launcher.Game game, int i) {
        return menu(game).field_7761.get(i).method_7677();
    }

    /** The open menu's slot that shows the player's stack of the item. */
    static int inventorySlot(Launcher.Game game, class_1935 item) {
        List<class_1735> slots = menu(game).field_7761;
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).field_7871 == game.player().method_31548() && slots.get(i).method_7677().method_31574(item.method_8389())) return i;
        }
        throw new AssertionError("the player has no " + item);
    }

    /** Gives the player the items and carries them on the cursor from their inventory into the menu slot. */
    static void put(Launcher.Game game, class_1935 item, int count, int slot) {
        give(game.player(), item, count);
        click(game, inventorySlot(game, item), 0);
        click(game, slot, 0);
    }

    /** Shift-clicks the menu slot and answers how many of the item the player then has. */
    static int take(Launcher.Game game, int slot, class_1935 item) {
        shiftClick(game, slot);
        int n = 0;
        for (class_1799 s : game.player().method_31548().field_7547) if (s.method_31574(item.method_8389())) n += s.method_7947();
        return n;
    }

    /** Uses the spawn egg on the floor at pos; answers the entity it spawned. */
    static <T extends class_1297> T spawn(Launcher.Game game, class_1935 egg, class_2338 pos, Class<T> type) {
        place(game, egg, pos);
        List<? extends class_1297> all = game.world().standinEntities();
        return type.cast(all.get(all.size() - 1));
    }

    /** Turns the player to look toward the horizontal direction. */
    static void face(class_3222 player, class_2350 direction) {
        player.method_36456(direction.method_10144());
    }

    /** Uses the main hand on the given face of the block at pos. */
    static class_1269 use(Launcher.Game game, class_2338 pos, class_2350 side) {
        class_3222 player = game.player();
        class_243 hit = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        return player.field_13974.method_14262(player, game.world(), player.method_5998(class_1268.field_5808), class_1268.field_5808,
                new class_3965(hit, side, pos, false));
    }

    /** Uses the main hand on the block at pos from above. */
    static class_1269 use(Launcher.Game game, class_2338 pos) {
        return use(game, pos, class_2350.field_11036);
    }

    /** Places one of the item at pos by using it on the top of the block below. */
    static void place(Launcher.Game game, class_1935 item, class_2338 pos) {
        hold(game.player(), item, 1);
        use(game, pos.method_10093(class_2350.field_11033), class_2350.field_11036);
    }

    /** Breaks the block at pos as the player. */
    static boolean breakBlock(Launcher.Game game, class_2338 pos) {
        return game.player().field_13974.method_14266(pos);
    }

    /** Runs server ticks. */
    static void tick(Launcher.Game game, int ticks) {
        Launcher.run(game, ticks);
    }
}
