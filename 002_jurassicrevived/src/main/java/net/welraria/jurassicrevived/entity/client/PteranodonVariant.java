package net.welraria.jurassicrevived.entity.client;

import java.util.Arrays;
import java.util.Comparator;

// The two looks of a Pteranodon: the id is what the entity syncs and saves, and the model picks the texture by it
public enum PteranodonVariant {
    MALE(0),
    FEMALE(1);

    private static final PteranodonVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(PteranodonVariant::getId))
            .toArray(PteranodonVariant[]::new);

    private final int id;

    PteranodonVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    // Any stored id maps to a variant (ids wrap), so a bad or missing tag never leaves the entity without one
    public static PteranodonVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }
}
