/*
 * Bootstraps the mod on the Forge mod event bus. The constructor initialises GeckoLib, registers
 * the common config and the entity, item and sound registries, and attaches listeners for entity
 * attributes, creative-tab contents and common setup. It then registers the network channel.
 * Common setup later passes the entity type, ground placement, heightmap and
 * Nh67bEntity.checkSpawnRules to SpawnPlacements, and the tab listener adds the spawn egg to one
 * tab.
 */
package lorrezo.nh67b;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import lorrezo.nh67b.config.Nh67bConfig;
import lorrezo.nh67b.entity.Nh67bEntity;
import lorrezo.nh67b.network.Nh67bNetwork;
import lorrezo.nh67b.registry.Nh67bEntities;
import lorrezo.nh67b.registry.Nh67bItems;
import lorrezo.nh67b.registry.Nh67bSounds;

import software.bernie.geckolib.GeckoLib;

@Mod(Nh67bMod.MOD_ID)
public class Nh67bMod {
    public static final String MOD_ID = "nh67b";

    public Nh67bMod(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        GeckoLib.initialize();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Nh67bConfig.SPEC);
        Nh67bEntities.register(modBus);
        Nh67bItems.register(modBus);
        Nh67bSounds.register(modBus);

        modBus.addListener(Nh67bEntities::registerAttributes);
        modBus.addListener(this::buildCreativeTabContents);
        modBus.addListener(this::commonSetup);

        Nh67bNetwork.register();
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the call on the main thread instead of the parallel setup thread, and
        // common setup comes after registration, so NH67B.get() already resolves here.
        event.enqueueWork(() -> SpawnPlacements.m_21754_(
            Nh67bEntities.NH67B.get(),
            SpawnPlacements.Type.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            Nh67bEntity::checkSpawnRules
        ));
    }

    private void buildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Only the tab whose key is CreativeModeTabs.f_256731_ gets the spawn egg; every other tab
        // is left unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.m_246326_(Nh67bItems.NH67B_SPAWN_EGG.get());
        }
    }
}
