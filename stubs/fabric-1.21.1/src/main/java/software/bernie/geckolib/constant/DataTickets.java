// Stand-in for software.bernie.geckolib.constant.DataTickets (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * The data tickets the renderer fills in for each frame.
 */
public final class DataTickets {
    /** Sitting, baby, head yaw and head pitch of the entity being drawn. */
    public static final DataTicket<EntityModelData> ENTITY_MODEL_DATA = new DataTicket<>("entity_model_data", EntityModelData.class);

    private DataTickets() {
    }
}
