/*
 * Checks dinosaurs as the client draws them: entities are spawned and ticked in the started game,
 * then render passes are run and the renderer's draw records and GeckoLib controllers on the
 * client copies are checked. Every helper first finds an entity's client copy by the id server and
 * client share. `draw` runs a render pass and keeps that copy's newest record. `playing` and
 * `controller` read the copy's animation state, which a render pass moves on. So the tests call
 * `draw` before `playing` whenever they expect a newly started or finished animation.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.client.PachycephalosaurusVariant;
import net.welraria.jurassicrevived.entity.custom.PachycephalosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.VelociraptorEntity;
import net.welraria.jurassicrevived.item.ModItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import standin.fabric.Launcher;

/**
 * Dinosaurs as the client draws them, from the client start: the client's copies of the server's dinosaurs go
 * through the renderers and GeckoLib models the client entrypoint registers, in the render pass.
 */
class DinosaurClientTest {
    /**
     * Static, so every test in the class launches its game in this one folder.
     */
    @TempDir
    static Path gameDir;

    /**
     * Converts degrees to radians for comparing bone rotations; for example 30 degrees times DEG
     * is about 0.5236.
     */
    private static final float DEG = (float) Math.PI / 180.0F;

    /** The client's copy of a server entity. */
    @SuppressWarnings("unchecked")
    private static <T extends class_1297> T copy(T entity) {
        // Looks the entity up in the client's world by the server entity's id. The cast is
        // unchecked, so a wrong type shows up only where the result is used.
        return (T) class_310.method_1551().field_1687.method_8469(entity.method_5628());
    }

    /** Runs a render pass; answers the last draw of the entity's client copy. */
    private static GeoEntityRenderer.DrawRecord draw(Launcher.Game game, class_1297 entity) {
        // The pass has to come first so the renderer's records include this frame.
        Launcher.renderPass(game);
        class_1297 copy = copy(entity);
        // The renderer's records can hold draws of other entities, so only those of this copy are
        // kept.
        List<GeoEntityRenderer.DrawRecord> draws = ((GeoEntityRenderer<?>) class_310.method_1551().method_1561().method_3953(copy)).getDraws()
                .stream().filter(d -> d.entity() == copy).toList();
        // The newest record wins; an empty list throws, so a copy that was not drawn fails the
        // test here.
        return draws.get(draws.size() - 1);
    }

    /** The animation a controller of the client copy plays now (null when stopped). */
    private static String playing(class_1297 entity, String controllerName) {
        // A controller that has stopped reports no raw animation, which becomes null below.
        RawAnimation anim = controller(entity, controllerName).getCurrentRawAnimation();
        // Only the first stage's name is compared, e.g. "anim.pachycephalosaurus.idle".
        return anim == null ? null : anim.getAnimationStages().get(0).animationName();
    }

    private static AnimationController<?> controller(class_1297 entity, String name) {
        class_1297 copy = copy(entity);
        return ((GeoAnimatable) copy).getAnimatableInstanceCache().getManagerForId(copy.method_5628()).getAnimationControllers().get(name);
    }

    private static boolean moving(class_1297 e) {
        // Length of the two velocity components; 0.0375 or more counts as moving, e.g. 0.03 and
        // 0.03 give about 0.0424.
        return Math.hypot(e.method_18798().field_1352, e.method_18798().field_1350) >= 0.0375;
    }

    @Test
    void anAdultAndABabyAreDrawnWithTheirModelTextureScaleHeadAndTail() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        PachycephalosaurusEntity adult = Play.spawn(game, ModItems.PACHYCEPHALOSAURUS_SPAWN_EGG.get(), new class_2338(3, 64, 0),
                PachycephalosaurusEntity.class);
        Play.place(game, ModBlocks.INCUBATED_PACHYCEPHALOSAURUS_EGG.get(), new class_2338(-3, 64, 0));
        PachycephalosaurusEntity baby = null;
        // Polls one tick at a time, up to 1300 ticks, until any pachycephalosaurus other than the
        // adult exists, which can only be the hatched baby.
        for (int i = 0; i < 1300 && baby == null; i++) {
            Play.tick(game, 1);
            baby = (PachycephalosaurusEntity) game.world().standinEntities().stream()
                    .filter(e -> e instanceof PachycephalosaurusEntity && e != adult).findFirst().orElse(null);
        }
        assertNotNull(baby, "the egg hatched");
        // Two more ticks before the baby's client copy is looked up and drawn.
        Play.tick(game, 2);

        for (PachycephalosaurusEntity dino : List.of(adult, baby)) {
            GeoEntityRenderer.DrawRecord d = draw(game, dino);
            assertEquals("jurassicrevived:geo/pachycephalosaurus.geo.json", d.model().toString());
            assertEquals("jurassicrevived:animations/pachycephalosaurus.animation.json", d.animation().toString());
            assertEquals(dino.getVariant(), copy(dino).getVariant(), "the variant reaches the client");
            // Only the female variant has its own texture; every other variant uses the plain one.
            String texture = dino.getVariant() == PachycephalosaurusVariant.FEMALE ? "pachycephalosaurus_female" : "pachycephalosaurus";
            assertEquals("jurassicrevived:textures/entity/" + texture + ".png", d.texture().toString());
        }
        assertEquals(0.8F, draw(game, adult).scaleX(), 1e-6);
        int age = copy(baby).getSyncedAge();
        // The copy must be a baby whose synced age is still within 100 ticks of -24000 and at most
        // 2 ticks behind the server's age.
        assertTrue(copy(baby).method_6109() && age < -23900 && baby.method_5618() - age <= 2, "synced age " + age);
        // The fraction (24000 + age) / 24000 is 0 at age -24000 and 1 at age 0, and it picks a
        // height between 0.2 and 1.0 of the adult's 0.8. For example, age -23950 gives about
        // 0.00208, so the expected scale is about 0.8 × 0.2017, roughly 0.1613.
        assertEquals(0.8F * class_3532.method_16439((24000 + age) / 24000F, 0.2F, 1.0F), draw(game, baby).scaleY(), 1e-6);

        // The adult wanders and looks about; its client copy turns and sways its tail as the client tick works it out.
        boolean headBeyondLimit = false, swaying = false;
        // Runs for up to 3000 ticks, until both the neck limit and the tail sway have been seen at
        // least once.
        for (int i = 0; i < 3000 && !(headBeyondLimit && swaying); i++) {
            Play.tick(game, 1);
            PachycephalosaurusEntity c = copy(adult);
            // The turn is the wrapped difference of the copy's two yaw fields, in degrees.
            float turn = class_3532.method_15393(c.field_6241 - c.field_6283);
            float sway = c.getTailSwayOffset(1.0F);
            GeoEntityRenderer.DrawRecord d = draw(game, adult);
            // Past 31 degrees, with one degree of margin over the limit, the neck base must be
            // pinned at 30 degrees against the turn. For example, a turn of 45 expects about
            // -0.5236 radians.
            if (Math.abs(turn) > 31) {
                headBeyondLimit = true;
                assertEquals(-Math.signum(turn) * 30 * DEG, d.boneRotations().get("NeckBASE")[1], 1e-5, "head turned " + turn);
            }
            // The tail base turns by sway times 22 degrees, and it rolls by -0.4 of that. The tip
            // turns 0.22 of it. For example, a sway of 0.5 gives 11 degrees, about 0.1920, then a
            // roll of about -0.0768 and a tip turn of about 0.0422.
            if (Math.abs(sway) > 0.1) {
                swaying = true;
                float[] base = d.boneRotations().get("TailBASE"), tip = d.boneRotations().get("Tail6");
                assertEquals(sway * 22 * DEG, base[1], 1e-5);
                assertEquals(-0.4F * base[1], base[2], 1e-5);
                assertEquals(0.22F * base[1], tip[1], 1e-5);
            }
        }
        assertTrue(headBeyondLimit && swaying, "head " + headBeyondLimit + ", tail " + swaying);
        // The sway is worked out on the client copy only.
        assertEquals(0.0F, adult.getTailSwayOffset(), "the server's dinosaur does not sway");
    }

    @Test
    void theClientCopyIdlesStandingAndWalksMoving() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        PachycephalosaurusEntity dino = Play.spawn(game, ModItems.PACHYCEPHALOSAURUS_SPAWN_EGG.get(), new class_2338(3, 64, 3),
                PachycephalosaurusEntity.class);
        draw(game, dino);
        // Right after spawning, before any movement, the copy idles.
        assertEquals("anim.pachycephalosaurus.idle", playing(dino, "Walk/Run/Idle"));
        // Up to 2000 ticks for the copy to start wandering.
        for (int i = 0; i < 2000 && !moving(copy(dino)); i++) Play.tick(game, 1);
        // It moves without sprinting, so the walk rather than the run is expected.
        assertTrue(moving(copy(dino)) && !copy(dino).method_5624());
        draw(game, dino);
        assertEquals("anim.pachycephalosaurus.walk", playing(dino, "Walk/Run/Idle"));
    }

    @Test
    void aRaptorRunsAtThePlayerAndItsBiteThatLandsPlaysTheAttackOnce() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        VelociraptorEntity raptor = Play.spawn(game, ModItems.VELOCIRAPTOR_SPAWN_EGG.get(), new class_2338(8, 64, 0), VelociraptorEntity.class);
        // Up to 100 ticks, until the copy is both sprinting and moving toward the player.
        for (int i = 0; i < 100 && !(copy(raptor).method_5624() && moving(copy(raptor))); i++) Play.tick(game, 1);
        draw(game, raptor);
        assertEquals("anim.velociraptor.run", playing(raptor, "Walk/Run/Idle"), "sprinting at the player");
        assertNull(playing(raptor, "attackController"));

        float health = game.player().method_6032();
        // Polls until the player's health changes, meaning the bite landed.
        for (int i = 0; i < 200 && game.player().method_6032() == health; i++) Play.tick(game, 1);
        assertNotEquals(health, game.player().method_6032(), "bitten");
        // Exactly one animation has gone through the attack controller so far, and it is the
        // attack.
        assertEquals(List.of("anim.velociraptor.attack"), controller(raptor, "attackController").getPlayedAnimations().stream()
                .map(a -> a.getAnimationStages().get(0).animationName()).toList());
        draw(game, raptor);
        // The first draw after the bite shows the attack playing; the next draw finds the
        // controller stopped again.
        assertEquals("anim.velociraptor.attack", playing(raptor, "attackController"));
        draw(game, raptor);
        assertNull(playing(raptor, "attackController"), "played once");
    }
}
