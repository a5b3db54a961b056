// Stand-in for software.bernie.geckolib.constant.dataticket.DataTicket (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.constant.dataticket;

/**
 * A typed key for data attached to an animation state.
 */
public class DataTicket<D> {
    private final String id;
    private final Class<? extends D> objectType;

    public DataTicket(String id, Class<? extends D> objectType) {
        this.id = id;
        this.objectType = objectType;
    }

    public String id() {
        return this.id;
    }

    public Class<? extends D> objectType() {
        return this.objectType;
    }

    @Override
    public String toString() {
        return "DataTicket{" + this.id + "}";
    }
}
