package net.welraria.jurassicrevived.platform;

import java.util.ServiceLoader;

import net.welraria.jurassicrevived.platform.services.IItemFluidHelper;

/**
 * Loader-specific helpers, found through Java's ServiceLoader: each loader's jar lists its
 * implementation in META-INF/services, so common code never names a loader class.
 */
public class Services {
    /**
     * Fluids held by items (buckets and other containers).
     */
    public static final IItemFluidHelper ITEM_FLUID = load(IItemFluidHelper.class);

    /**
     * The first implementation listed for the service. A missing one is a packaging error, so it
     * fails at once rather than on first use.
     */
    public static <T> T load(Class<T> clazz) {
        return ServiceLoader.load(clazz, Services.class.getClassLoader())
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("Failed to load service for " + clazz.getName()));
    }
}
