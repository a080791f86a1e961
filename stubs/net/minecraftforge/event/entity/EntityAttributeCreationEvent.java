// Stand-in of the host.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeSupplier> suppliers;

    public EntityAttributeCreationEvent(Map<EntityType<?>, AttributeSupplier> suppliers) { this.suppliers = suppliers; }

    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        // Overwrites silently; Forge throws on a duplicate type.
        suppliers.put(type, supplier);
    }
}
