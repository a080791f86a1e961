// Stand-in of the host.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.EntityType;

public class DefaultAttributes {
    /** The host's own types, then what EntityAttributeCreationEvent adds. */
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, health(20.0D), EntityType.PIG, health(10.0D), EntityType.COW, health(10.0D)));

    private static AttributeSupplier health(double maxHealth) {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, maxHealth).m_22265_();
    }
}
