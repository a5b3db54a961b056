// Stand-in for software.bernie.geckolib.model.data.EntityModelData (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.model.data;

/**
 * Per-frame entity data for models: the head yaw relative to the body and the head pitch, both in degrees.
 */
public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
