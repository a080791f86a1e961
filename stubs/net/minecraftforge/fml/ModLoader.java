// Stand-in of the host.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.*;

/**
 * FML's part: builds a mod from its @Mod class for a Dist and posts the loading events in the host's
 * order, keeping what was registered.
 */
public class ModLoader {
    public final IEventBus modBus = new EventBus();
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();
    public final Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();

    public static ModLoader load(Class<?> modClass, Dist dist) throws Exception {
        ModLoader loader = new ModLoader();
        FMLEnvironment.dist = dist;
        ModLoadingContext context = ModLoadingContext.get();
        context.activeNamespace = modClass.getAnnotation(Mod.class).value();
        context.configs.clear();
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(loader.modBus));
        // The mod's own mod-bus subscribers for this Dist, found in its package; the stand-in posts no game events.
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                Mod.EventBusSubscriber subscriber = Class.forName(name, false, modClass.getClassLoader()).getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(context.activeNamespace) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                        && List.of(subscriber.value()).contains(dist)) loader.modBus.register(Class.forName(name));
            }
        }
        for (ModConfig config : context.configs) {
            Path file = Path.of("config", config.getFileName());
            // Only COMMON configs are read here; Forge also loads CLIENT configs, and SERVER
            // configs per world.
            if (config.type() == ModConfig.Type.COMMON) {
                // A missing file gives an empty in-memory config here, where Forge writes the
                // spec's defaults to a new file.
                config.spec().acceptConfig(Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : Config.inMemory());
            }
        }
        // RegisterEvent goes out for these three registries only; Forge posts one for every
        // registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS)) {
            loader.modBus.post(new RegisterEvent(registry));
        }
        loader.modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        loader.modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            loader.modBus.post(new FMLClientSetupEvent());
            loader.modBus.post(new EntityRenderersEvent.RegisterRenderers(loader.renderers));
            loader.modBus.post(new RegisterGuiOverlaysEvent(loader.overlays));
        }
        return loader;
    }

    /** Posts BuildCreativeModeTabContentsEvent for one tab and answers what was put in it. */
    public List<ItemLike> buildTab(ResourceKey<CreativeModeTab> tab) {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
        modBus.post(event);
        return event.getEntries();
    }
}
