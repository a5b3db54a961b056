// Stand-in for dev.architectury.registry.menu.MenuRegistry (Architectury API 13, Minecraft 1.21.1), written for running this project here.
package dev.architectury.registry.menu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_437;
import net.minecraft.class_5916;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

/**
 * Menus whose client copy is built from extra data, and the screens shown for them.
 *
 * Opening a menu for a server player makes the server menu and the extra data; the "open screen"
 * message is recorded and, when the stand-in client has a player, delivered to it at once: the
 * client's menu is built from a copy of the data, its screen made by the factory registered for the
 * type, and from then on the server menu's slot and property updates are copied into the client
 * menu.
 */
public final class MenuRegistry {
    private static final List<OpenScreenMessage> SENT = new ArrayList<>();
    private static int nextSyncId = 0;

    private MenuRegistry() {
    }

    /** A menu type whose factory reads the extra data. */
    public static <T extends class_1703> class_3917<T> ofExtended(ExtendedMenuTypeFactory<T> factory) {
        return new ExtendedMenuType<>(factory);
    }

    /** Shows the screen the factory makes whenever a menu of this type opens on the client. */
    public static <H extends class_1703, S extends class_437> void registerScreenFactory(class_3917<? extends H> type, ScreenFactory<H, S> factory) {
        class_3929.method_17542(type, factory::create);
    }

    /**
     * Opens the provider's menu for the player: the server menu becomes the player's current menu,
     * the extra data is written, and the client (if any) opens its copy.
     */
    public static void openExtendedMenu(class_3222 player, ExtendedMenuProvider provider) {
        if (player.field_7512 != player.field_7498) player.method_7346();
        int syncId = nextSyncId = nextSyncId % 100 + 1;
        class_1703 menu = provider.createMenu(syncId, player.method_31548(), player);
        if (menu == null) return;
        class_2540 buf = new class_2540();
        provider.saveExtraData(buf);
        class_2561 title = provider.method_5476();
        player.field_7512 = menu;

        OpenScreenMessage message = new OpenScreenMessage(player, syncId, menu.method_17358(), title, new class_2540(buf));
        synchronized (SENT) {
            SENT.add(message);
        }
        // As on a real server, registering the sync handler sends the whole menu state once.
        menu.method_34248(ClientSide.open(message));
    }

    /** Every "open screen" message sent so far, oldest first (stand-in record). */
    public static List<OpenScreenMessage> getSentOpenScreenMessages() {
        synchronized (SENT) {
            return Collections.unmodifiableList(new ArrayList<>(SENT));
        }
    }

    /** What the server sends a client to open a menu: its sync id, type, title and extra data. */
    public record OpenScreenMessage(class_3222 player, int syncId, class_3917<?> type, class_2561 title, class_2540 extraData) {
    }

    @FunctionalInterface
    public interface ExtendedMenuTypeFactory<T extends class_1703> {
        T create(int id, class_1661 inventory, class_2540 buf);
    }

    @FunctionalInterface
    public interface ScreenFactory<H extends class_1703, S extends class_437> {
        S create(H menu, class_1661 inventory, class_2561 title);
    }

    /** The menu type ofExtended makes: its client copy needs the extra data. */
    public static final class ExtendedMenuType<T extends class_1703> extends class_3917<T> {
        private final ExtendedMenuTypeFactory<T> factory;

        ExtendedMenuType(ExtendedMenuTypeFactory<T> factory) {
            super((syncId, inventory) -> {
                throw new UnsupportedOperationException("An extended menu needs its extra data");
            });
            this.factory = factory;
        }

        public T create(int syncId, class_1661 inventory, class_2540 buf) {
            return factory.create(syncId, inventory, buf);
        }
    }

    /** The client end of the open-screen message and of the menu's updates. */
    private static final class ClientSide {
        static class_5916 open(OpenScreenMessage message) {
            class_310 client = class_310.method_1551();
            class_746 clientPlayer = client.field_1724;
            class_1703 clientMenu = null;
            if (clientPlayer != null && message.type() instanceof ExtendedMenuType<?> type) {
                class_1661 inventory = clientPlayer.method_31548();
                clientMenu = type.create(message.syncId(), inventory, new class_2540(message.extraData()));
                clientPlayer.field_7512 = clientMenu;
                @SuppressWarnings("unchecked")
                class_3929.class_3930<class_1703, ?> provider =
                        (class_3929.class_3930<class_1703, ?>) (class_3929.class_3930<?, ?>) class_3929.method_17540(message.type());
                if (provider != null) {
                    client.method_1507(provider.create(clientMenu, inventory, message.title()));
                }
            }
            return new Updates(clientMenu);
        }
    }

    /** Copies the server menu's updates into the client menu (when there is one). */
    private record Updates(@Nullable class_1703 clientMenu) implements class_5916 {
        @Override
        public void method_34263(class_1703 handler, class_2371<class_1799> stacks, class_1799 cursorStack, int[] properties) {
            if (clientMenu == null) return;
            List<class_1799> copies = new ArrayList<>();
            for (class_1799 stack : stacks) copies.add(stack.method_7972());
            clientMenu.method_7610(handler.method_37421(), copies, cursorStack.method_7972());
            for (int i = 0; i < properties.length; i++) clientMenu.method_7606(i, properties[i]);
        }

        @Override
        public void method_34261(class_1703 handler, int slot, class_1799 stack) {
            if (clientMenu != null) clientMenu.method_7619(slot, handler.method_37421(), stack.method_7972());
        }

        @Override
        public void method_34260(class_1703 handler, int property, int value) {
            if (clientMenu != null) clientMenu.method_7606(property, value);
        }
    }
}
