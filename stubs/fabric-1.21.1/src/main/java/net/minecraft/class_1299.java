// Stand-in for net.minecraft.entity.EntityType (Minecraft 1.21.1, intermediary class_1299), written for running this project here.
package net.minecraft;

/** EntityType: makes entities of one kind, with their spawn group and hitbox size. */
public class class_1299<T extends class_1297> {
    /** PLAYER */
    public static final class_1299<class_1657> field_6097 = class_2378.method_10226(class_7923.field_41177, "player", new class_1299<>(null, class_1311.field_17715, 0.6F, 1.8F, "player"));

    /** The factory that makes an entity of this type in a world. */
    public interface class_4049<T extends class_1297> {
        /** create */
        T create(class_1299<T> type, class_1937 world);
    }

    private final class_4049<T> factory;
    private final float width;
    private final float height;
    private final String id;

    class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    /** create(world): a new entity of this type, or null when the type has no factory */
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    /**
     * spawnFromItemStack: a new entity standing at the middle of the block, turned a random way; a mob is
     * initialized with the spawn reason; then it is added to the world.
     */
    public T method_5894(class_3218 world, class_1799 stack, class_1657 player, class_2338 pos, class_3730 spawnReason,
                         boolean alignPosition, boolean invertY) {
        T entity = method_5883(world);
        if (entity == null) {
            return null;
        }
        float yaw = world.method_8409().method_43057() * 360.0F - 180.0F;
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F);
        if (entity instanceof class_1308 mob) {
            mob.method_5847(yaw);
            mob.method_5636(yaw);
            mob.method_5943(world, world.method_8404(pos), spawnReason, null);
        }
        world.method_8649(entity);
        return entity;
    }

    /** getEntityFromNbt: an entity of the type saved under "id", loaded from the rest of the data */
    public static java.util.Optional<class_1297> method_5892(class_2487 nbt, class_1937 world) {
        class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_12829(nbt.method_10558("id")));
        class_1297 entity = type == null ? null : type.method_5883(world);
        if (entity != null) {
            entity.method_5651(nbt);
        }
        return java.util.Optional.ofNullable(entity);
    }

    /** getWidth */
    public float method_17685() {
        return this.width;
    }

    /** getHeight */
    public float method_17686() {
        return this.height;
    }

    @Override
    public String toString() {
        return "EntityType[" + this.id + "]";
    }

    /** Builder */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6F;
        private float height = 1.8F;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        /** create(factory, spawnGroup) */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        /** dimensions(width, height) */
        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** build(id) */
        public class_1299<T> method_5905(String id) {
            return new class_1299<>(this.factory, this.spawnGroup, this.width, this.height, id);
        }
    }

    /** getLootTableId: "namespace:entities/path" in the loot table registry, from this type's registered id */
    public class_5321<class_52> method_16351() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        if (id == null) throw new IllegalStateException("Entity type is not registered: " + this);
        return class_5321.method_29179(class_7924.field_50079, id.method_45138("entities/"));
    }
}
