package net.welraria.jurassicrevived.entity.client;

import java.util.Arrays;
import java.util.Comparator;

// The two looks of a Guanlong: the id is what the entity syncs and saves, and the model picks the texture by it
public enum GuanlongVariant {
    MALE(0),
    FEMALE(1);

    private static final GuanlongVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(GuanlongVariant::getId))
            .toArray(GuanlongVariant[]::new);

    private final int id;

    GuanlongVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    // Any stored id maps to a variant (ids wrap), so a bad or missing tag never leaves the entity without one
    public static GuanlongVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }
}
