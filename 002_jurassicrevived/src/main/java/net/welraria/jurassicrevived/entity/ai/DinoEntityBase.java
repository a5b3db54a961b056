package net.welraria.jurassicrevived.entity.ai;

import net.welraria.jurassicrevived.config.JRConfig;
import net.welraria.jurassicrevived.config.JRConfigManager;
import net.welraria.jurassicrevived.entity.ai.navigation.CustomDinoNavigation;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1408;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * The base of every dinosaur. It gives them their goals (a sprinting melee attack for carnivores,
 * a sprinting panic for the rest, then breeding, wandering, looking around and floating), large
 * body navigation on the ground, hunger and thirst that fall over time when the config asks for
 * it, breeding on their diet's food when the config allows it, and egg laying after mating.
 * Each species fills in its traits through the abstract methods and its dinoData.
 */
public abstract class DinoEntityBase extends class_1429 {
    // Breeding food by diet, as vanilla item tags.
    private static final class_6862<class_1792> MEAT = itemTag("meat");
    private static final class_6862<class_1792> FISHES = itemTag("fishes");
    private static final class_6862<class_1792> PLANTS = itemTag("horse_food");

    /**
     * Set by each species' constructor after super() returns, so it is still null while the
     * goals and the synced data are set up.
     */
    protected DinoData dinoData;
    private int needsTicks = 0;

    protected DinoEntityBase(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
    }

    private static class_6862<class_1792> itemTag(String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(path));
    }

    /**
     * The species' AI numbers. Read here as: walkSpeed, runSpeed and attackSpeed are the speed
     * modifiers of the wander, panic and melee goals; maxHunger and maxThirst cap the DinoData
     * needs; hungerRate and thirstRate are taken off each second (every 20 ticks) while the
     * matching config switch is on; triggerDistance is how close (in blocks) a player has to be
     * before a territorial carnivore engages.
     */
    public record DinoAIConfig(double walkSpeed, double runSpeed, double attackSpeed, float maxHunger,
                               float maxThirst, float hungerRate, float thirstRate, float triggerDistance) {
    }

    public abstract boolean isCarnivore();

    public abstract boolean isMarine();

    public abstract boolean isAmphibious();

    /** The egg block laid after mating; null when the species has none. */
    public abstract class_2248 getEggBlock();

    public abstract DinoAIConfig getAIConfig();

    public DinoData getDinoData() {
        return dinoData;
    }

    /** Hunger a kill gives back: the victim's maximum health. */
    public float getHungerReplenishment(class_1309 victim) {
        return victim.method_6063();
    }

    // Goals
    // Only isCarnivore and getAIConfig are read here: both return constants, while dinoData is
    // still null when the Mob constructor calls this.
    @Override
    protected void method_5959() {
        DinoAIConfig config = getAIConfig();
        this.field_6201.method_6277(0, new class_1347(this));
        if (isCarnivore()) {
            this.field_6201.method_6277(1, new SprintingMeleeAttackGoal(this, config.attackSpeed(), false));
        } else {
            this.field_6201.method_6277(1, new SprintingPanicGoal(this, config.runSpeed()));
        }
        this.field_6201.method_6277(2, new class_1341(this, config.walkSpeed()));
        this.field_6201.method_6277(3, new class_1394(this, config.walkSpeed()));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(5, new class_1376(this));
        if (isCarnivore()) {
            this.field_6185.method_6277(1, new class_1399(this));
            this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, true, false,
                    target -> this.isTerritorial() && this.method_5858(target) <= sq(getAIConfig().triggerDistance())));
        }
    }

    private static double sq(double d) {
        return d * d;
    }

    private boolean isTerritorial() {
        return dinoData != null && dinoData.getAggression() == IDinoData.Aggression.TERRITORIAL;
    }

    /** Ground species path with the large body navigation; flyers replace this with their own. */
    @Override
    protected class_1408 method_5965(class_1937 pLevel) {
        return new CustomDinoNavigation(this, pLevel);
    }

    /** Hunger and thirst fall once a second, each only while its config switch is on. */
    @Override
    protected void method_5958() {
        super.method_5958();
        if (dinoData == null) {
            return;
        }
        if (++needsTicks >= 20) {
            needsTicks = 0;
            JRConfig config = JRConfigManager.get();
            DinoAIConfig ai = getAIConfig();
            if (config.hungerConsumption) {
                dinoData.modifyHunger(-ai.hungerRate());
            }
            if (config.waterConsumption) {
                dinoData.modifyThirst(-ai.thirstRate());
            }
        }
    }

    /** The breeding food follows the diet: meat, fish, plants, or meat and plants. */
    @Override
    public boolean method_6481(class_1799 pStack) {
        if (dinoData == null) {
            return false;
        }
        return switch (dinoData.getDiet()) {
            case CARNIVORE -> pStack.method_31573(MEAT);
            case PISCIVORE -> pStack.method_31573(FISHES);
            case HERBIVORE -> pStack.method_31573(PLANTS);
            case OMNIVORE -> pStack.method_31573(MEAT) || pStack.method_31573(PLANTS);
        };
    }

    /** No pair breeds unless the naturalBreeding switch is on. */
    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        return JRConfigManager.get().naturalBreeding && super.method_6474(pOtherAnimal);
    }

    /**
     * A mating gives offspring with the species' fertility chance. Egg layers put their egg block
     * where the mother stands (if that spot can be replaced); a species without an egg block, or
     * with its spot taken, has the vanilla baby instead. Either way both parents wait to breed again.
     */
    @Override
    public void method_24650(class_3218 pLevel, class_1429 pOther) {
        if (dinoData != null && this.field_5974.method_43057() >= dinoData.getFertility()) {
            this.method_49794(pLevel, pOther, null);
            return;
        }
        class_2248 egg = getEggBlock();
        if (dinoData != null && dinoData.getBirthType() == IDinoData.BirthType.EGG_LAYING && egg != null) {
            class_2338 pos = this.method_24515();
            if (pLevel.method_8320(pos).method_45474()) {
                pLevel.method_8501(pos, egg.method_9564());
                this.method_49794(pLevel, pOther, null);
                return;
            }
        }
        super.method_24650(pLevel, pOther);
    }

    @Override
    protected void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        if (dinoData != null) {
            pCompound.method_10548("Hunger", dinoData.getHunger());
            pCompound.method_10548("Thirst", dinoData.getThirst());
        }
    }

    @Override
    protected void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        if (dinoData != null) {
            if (pCompound.method_10545("Hunger")) {
                dinoData.setHunger(pCompound.method_10583("Hunger"));
            }
            if (pCompound.method_10545("Thirst")) {
                dinoData.setThirst(pCompound.method_10583("Thirst"));
            }
        }
    }
}
