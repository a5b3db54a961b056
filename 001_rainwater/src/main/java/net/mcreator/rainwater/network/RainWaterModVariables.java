/*
 * Attaches a per-player capability that holds a spawn timer and two placement coordinates, and
 * keeps one world-wide flag in saved data. onAttachCapabilities gives each Player its own
 * PlayerVariablesProvider, which answers only PLAYER_VARIABLES_CAPABILITY. WorldVariables.get
 * returns the level's stored copy on a server and one shared object everywhere else.
 */
package net.mcreator.rainwater.network;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.Capability;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.Direction;

import net.mcreator.rainwater.configuration.WaterSpawnRateConfiguration;
import net.mcreator.rainwater.RainWaterMod;

@Mod.EventBusSubscriber
public class RainWaterModVariables {
	/**
	 * CapabilityManager fills this from the token's type argument, and getCapability compares
	 * against it by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Other entities get no provider, so asking them for the capability gives an empty
		// LazyOptional.
		if (event.getObject() instanceof Player)
			event.addCapability(new ResourceLocation(RainWaterMod.MODID, "player_variables"), new PlayerVariablesProvider());
	}

	// The server holds these values; there is no client copy for a sync to update here.
	public static class PlayerVariables {
		// The configured seconds × 20 (ticks per second) is the "1 in #" of the roll.
		public double Time = WaterSpawnRateConfiguration.TIME.get() * 20;
		/**
		 * Both coordinates start at 0 for each new player capability. The provider implements only
		 * ICapabilityProvider, so nothing here writes these values out, and they last only as long
		 * as the entity object. Time is read from the config when the capability is built, so with
		 * the default 2.5 s it holds 50, and a later config change does not alter players that
		 * already have it.
		 */
		public double SetRandomPlacementX = 0;
		public double SetRandomPlacementZ = 0;

		public void syncPlayerVariables(Entity entity) {
		}
	}

	/**
	 * One provider is built per player in onAttachCapabilities, and it owns that player's single
	 * PlayerVariables.
	 */
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional wraps the provider's one PlayerVariables, so every lookup on the same
		 * player returns the same object.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional; cast() only changes the generic type.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	/**
	 * Saved data holding the SetRandomPlace flag. load reads the flag and m_7176_ writes it, both
	 * under the key "SetRandomPlace".
	 */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "rain_water_worldvars";
		public boolean SetRandomPlace = false;

		/**
		 * Passed to m_164861_ in get as the function that rebuilds this object from a stored tag.
		 */
		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.SetRandomPlace = tag.m_128471_("SetRandomPlace");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("SetRandomPlace", SetRandomPlace);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
		}

		/**
		 * Every non-server caller of get shares this single object, and nothing stores it with a
		 * level.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(LevelAccessor world) {
			// The pattern match binds level only for a ServerLevel. Any other LevelAccessor falls
			// through to clientSide. The server path is given load, the no-argument constructor
			// and DATA_NAME.
			if (world instanceof ServerLevel level)
				return level.m_8895_().m_164861_(WorldVariables::load, WorldVariables::new, DATA_NAME);
			return clientSide;
		}
	}
}
