package net.welraria.jurassicrevived.entity.client;

import java.util.Arrays;
import java.util.Comparator;

// The two looks of a Indoraptor: the id is what the entity syncs and saves, and the model picks the texture by it
public enum IndoraptorVariant {
    MALE(0),
    FEMALE(1);

    private static final IndoraptorVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(IndoraptorVariant::getId))
            .toArray(IndoraptorVariant[]::new);

    private final int id;

    IndoraptorVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    // Any stored id maps to a variant (ids wrap), so a bad or missing tag never leaves the entity without one
    public static IndoraptorVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }
}
