/*
 * Places water near server-side players at random while it rains, with at most one roll per world
 * at a time. A world flag, SetRandomPlace, gates the rolls. While the flag is true, a player tick
 * in a world where m_6533_ on m_6106_ holds draws a number bounded by that player's Time
 * capability. A roll of 1 picks a nearby spot, stores it in the player capability, and may set
 * water there. Rolling above 1, or placing water, clears the flag, and the next tick in that world
 * queues a delayed task that raises it again.
 */
package net.mcreator.rainwater.procedures;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.mcreator.rainwater.RainWaterMod;
import net.mcreator.rainwater.network.RainWaterModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlaceWaterProcedure {
	/**
	 * Holds the worlds that already have a reset pending. add returns false for a world already
	 * present, so players ticking before the task runs cannot queue a second one. Weak keys mean
	 * this set alone does not keep a world alive.
	 */
	private static final Set<LevelAccessor> RESET_QUEUED = Collections.newSetFromMap(new WeakHashMap<>());

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase on the server side passes, so each player is handled once per tick
		// and client-side events never roll or place blocks.
		if (event.phase == TickEvent.Phase.END && event.side.isServer()) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Rand stays 0 when no roll happens, so the final Rand > 1 branch does not clear the flag
		// on ticks without rain.
		double Rand = 0;
		if (!RainWaterModVariables.WorldVariables.get(world).SetRandomPlace && RESET_QUEUED.add(world)) {
			// After the delay of 20, the task removes the world from RESET_QUEUED before raising
			// the flag, so a later clear can queue a fresh reset.
			RainWaterMod.queueServerWork(20, () -> {
				RESET_QUEUED.remove(world);
				{
					boolean _setval = true;
					RainWaterModVariables.WorldVariables.get(world).SetRandomPlace = _setval;
					RainWaterModVariables.WorldVariables.get(world).syncData(world);
				}
			});
		}
		// The flag is read again here, so a flag cleared on an earlier tick blocks rolling until
		// the queued task has run.
		if (RainWaterModVariables.WorldVariables.get(world).SetRandomPlace) {
			if (world.m_6106_().m_6533_()) {
				// The player's Time capability is cast to int before it bounds the draw, so a
				// stored 2.5 becomes 2. A missing capability falls back to a fresh
				// PlayerVariables.
				Rand = Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).Time);
				if (Rand == 1) {
					{
						// The new X is the player's coordinate plus an offset drawn between -25
						// and 25, passed through m_14107_. It is stored and synced even if no
						// water ends up placed.
						double _setval = Mth.m_14107_(entity.m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -25, 25));
						entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SetRandomPlacementX = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Z is drawn independently of X, so the spot can fall anywhere in a square
						// around the player.
						double _setval = Mth.m_14107_(entity.m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -25, 25));
						entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SetRandomPlacementZ = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Water is placed only outside dry biomes, where it is warm enough and actually raining
					if ((!world
							.m_204166_(BlockPos.m_274561_((entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
									world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
											(int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ),
									(entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ))
							.m_203373_(new ResourceLocation("badlands"))
							&& !world
									.m_204166_(BlockPos.m_274561_((entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
													(int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ),
											(entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ))
									.m_203373_(new ResourceLocation("desert"))
							&& !world
									.m_204166_(BlockPos.m_274561_((entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
													(int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ),
											(entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ))
									.m_203373_(new ResourceLocation("savanna")) ? 0 : 1) == 0 && world
											.m_204166_(BlockPos.m_274561_((entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
													world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
															(int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ),
													(entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ))
											.m_203334_()
											.m_47554_()
											* 100 >= 0.15
					&& world.m_46861_(BlockPos.m_274561_((entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
							world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
									(int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ),
							(entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ))) {
						// Reached only when none of the three biome tag tests matched, because the
						// ternary yields 0 only then. The m_47554_ value times 100 must also be at
						// least 0.15: 0.1 gives 10 and passes, while 0.001 gives 0.1 and fails. Y
						// is the MOTION_BLOCKING_NO_LEAVES height at the int-truncated X and Z.
						world.m_7731_(BlockPos.m_274561_((entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
								world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementX,
										(int) (entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ),
								(entity.getCapability(RainWaterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RainWaterModVariables.PlayerVariables())).SetRandomPlacementZ),
								Blocks.f_49990_.m_49966_(), 3);
						{
							// Clearing the flag after placing stops further water in this world
							// until the queued reset, so other players ticking in the same cycle
							// add none.
							boolean _setval = false;
							RainWaterModVariables.WorldVariables.get(world).SetRandomPlace = _setval;
							RainWaterModVariables.WorldVariables.get(world).syncData(world);
						}
					}
				}
			}
			// Any roll above 1 also clears the flag, so each failed roll costs a reset cycle. A
			// roll of 1 whose spot fails the checks leaves the flag set, and the next tick rolls
			// again.
			if (Rand > 1) {
				{
					boolean _setval = false;
					RainWaterModVariables.WorldVariables.get(world).SetRandomPlace = _setval;
					RainWaterModVariables.WorldVariables.get(world).syncData(world);
				}
			}
		}
	}
}
