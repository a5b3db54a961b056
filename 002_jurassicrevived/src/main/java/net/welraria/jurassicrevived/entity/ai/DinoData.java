/*
 * Holds one dinosaur's needs and fixed traits behind IDinoData. The constructor fills hunger and
 * thirst to their maxima. modifyHunger and modifyThirst add a delta, while setHunger and setThirst
 * replace the value outright. All four clamp the result into 0..max, and every trait field is
 * final and only read back.
 */
package net.welraria.jurassicrevived.entity.ai;

/**
 * The data each dinosaur carries. Hunger and thirst start full and are kept between 0 and their
 * maxima (from the species' getAIConfig()); the traits are fixed when the dinosaur is made.
 */
public class DinoData implements IDinoData {
    /**
     * These caps feed every clamp below; being final, no call can change them after construction.
     */
    private final float maxHunger;
    private final float maxThirst;
    private float hunger;
    private float thirst;
    private final Mood mood;
    private final Aggression aggression;
    private final float fertility;
    private final DietaryClassification diet;
    private final Type type;
    private final Group group;
    private final BirthType birthType;
    private final ActivityPattern activityPattern;

    public DinoData(float maxHunger, float maxThirst, Mood mood, Aggression aggression, float fertility,
                    DietaryClassification diet, Type type, Group group, BirthType birthType,
                    ActivityPattern activityPattern) {
        this.maxHunger = maxHunger;
        this.maxThirst = maxThirst;
        this.hunger = maxHunger;
        this.thirst = maxThirst;
        this.mood = mood;
        this.aggression = aggression;
        this.fertility = fertility;
        this.diet = diet;
        this.type = type;
        this.group = group;
        this.birthType = birthType;
        this.activityPattern = activityPattern;
    }

    @Override
    public float getHunger() {
        return hunger;
    }

    @Override
    public float getMaxHunger() {
        return maxHunger;
    }

    @Override
    public void modifyHunger(float delta) {
        // Clamps after adding the delta. For example, with hunger 3, max 10 and delta -5, the sum
        // is -2, min(10, -2) is -2 and max(0, -2) gives 0. With delta +20, min(10, 23) gives 10.
        this.hunger = Math.max(0.0F, Math.min(maxHunger, hunger + delta));
    }

    /** Sets the hunger (e.g. from a save), kept within 0..maxHunger. */
    public void setHunger(float hunger) {
        // Uses the same clamp but with an absolute value: setHunger(12) with a max of 10 stores
        // 10, and setHunger(-1) stores 0.
        this.hunger = Math.max(0.0F, Math.min(maxHunger, hunger));
    }

    @Override
    public float getThirst() {
        return thirst;
    }

    @Override
    public float getMaxThirst() {
        return maxThirst;
    }

    @Override
    public void modifyThirst(float delta) {
        // Mirrors modifyHunger against maxThirst: thirst 4, max 8 and delta -1.5 gives 2.5.
        this.thirst = Math.max(0.0F, Math.min(maxThirst, thirst + delta));
    }

    /** Sets the thirst (e.g. from a save), kept within 0..maxThirst. */
    public void setThirst(float thirst) {
        this.thirst = Math.max(0.0F, Math.min(maxThirst, thirst));
    }

    @Override
    public Mood getMood() {
        return mood;
    }

    @Override
    public Aggression getAggression() {
        return aggression;
    }

    @Override
    public float getFertility() {
        // Returned exactly as passed to the constructor, with no clamping here.
        return fertility;
    }

    @Override
    public DietaryClassification getDiet() {
        return diet;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public Group getGroup() {
        return group;
    }

    @Override
    public BirthType getBirthType() {
        return birthType;
    }

    @Override
    public ActivityPattern getActivityPattern() {
        return activityPattern;
    }
}
