package net.welraria.jurassicrevived.entity.client;

import java.util.Arrays;
import java.util.Comparator;

// The two looks of a Deinonychus: the id is what the entity syncs and saves, and the model picks the texture by it
public enum DeinonychusVariant {
    MALE(0),
    FEMALE(1);

    private static final DeinonychusVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(DeinonychusVariant::getId))
            .toArray(DeinonychusVariant[]::new);

    private final int id;

    DeinonychusVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    // Any stored id maps to a variant (ids wrap), so a bad or missing tag never leaves the entity without one
    public static DeinonychusVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }
}
