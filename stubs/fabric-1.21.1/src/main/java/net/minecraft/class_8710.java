// Stand-in for net.minecraft.network.packet.CustomPayload (Minecraft 1.21.1, intermediary class_8710), written for running this project here.
package net.minecraft;

/**
 * A mod-defined packet body, named by its id.
 */
public interface class_8710 {
    /** getId */
    class_9154<? extends class_8710> method_56479();

    /**
     * Id: the name a payload type is registered and sent under.
     *
     * @param comp_2242 id
     */
    record class_9154<T extends class_8710>(class_2960 comp_2242) {
        @Override
        public String toString() {
            return comp_2242.toString();
        }
    }
}
