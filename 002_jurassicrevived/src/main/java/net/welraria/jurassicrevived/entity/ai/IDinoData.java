package net.welraria.jurassicrevived.entity.ai;

/**
 * What every dinosaur's data tells about it: its needs (hunger and thirst, each between 0 and its
 * maximum) and the fixed traits it was made with.
 */
public interface IDinoData {
    float getHunger();

    float getMaxHunger();

    /** Adds delta (negative to take away) to the hunger, kept within 0..getMaxHunger(). */
    void modifyHunger(float delta);

    float getThirst();

    float getMaxThirst();

    /** Adds delta (negative to take away) to the thirst, kept within 0..getMaxThirst(). */
    void modifyThirst(float delta);

    Mood getMood();

    Aggression getAggression();

    /** Chance from 0 to 1 that a mating gives offspring (75% for every species). */
    float getFertility();

    DietaryClassification getDiet();

    Type getType();

    Group getGroup();

    BirthType getBirthType();

    ActivityPattern getActivityPattern();

    enum Mood {
        NEUTRAL
    }

    /** How a dinosaur meets others: territorial ones engage players who come close. */
    enum Aggression {
        TERRITORIAL,
        SCAVENGER,
        NEUTRAL
    }

    /** What it eats; this also picks the food it breeds on. */
    enum DietaryClassification {
        CARNIVORE,
        HERBIVORE,
        PISCIVORE,
        OMNIVORE
    }

    /** Where it lives: terrestrial, avian (flying) or amphibious. */
    enum Type {
        TERRESTRIAL,
        AVIAN,
        AMPHIBIOUS
    }

    enum Group {
        THEROPOD,
        ORNITHOPOD,
        PTEROSAUR,
        CERAPOD,
        SAUROPOD,
        THYREOPHORAN
    }

    /** How its young come into the world: egg layers lay their egg block after mating. */
    enum BirthType {
        EGG_LAYING
    }

    enum ActivityPattern {
        CATHEMERAL,
        DIURNAL
    }
}
