// Stand-in for FML's loader: creates a mod, sets its @Mod.Instance, calls its pre-init handler and posts
// the registry events (and, on the client, the model event) to the mod class and to the
// @Mod.EventBusSubscriber classes that its caller names for this side, as FML would find them.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    private static String activeModId;

    public static String activeModId() { return activeModId; }

    public static Object load(Side side, Class<?> modClass, Class<?>... subscriberClasses) throws ReflectiveOperationException {
        activeModId = modClass.getAnnotation(Mod.class).modid();
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
        }
        for (Method method : modClass.getMethods()) {
            // Runs only the pre-initialization handler, where FML also calls the init and
            // post-init handlers.
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLPreInitializationEvent.class) {
                method.invoke(mod, new FMLPreInitializationEvent());
            }
        }
        List<Class<?>> subscribers = new ArrayList<>(Arrays.asList(subscriberClasses));
        subscribers.add(modClass);
        subscribers.removeIf(type -> !type.isAnnotationPresent(Mod.EventBusSubscriber.class)
                || !Arrays.asList(type.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(side));
        // Posts registry events only for blocks and items, blocks first as in FML, which also
        // fires them for its other registries.
        post(subscribers, new RegistryEvent.Register<>(Block.REGISTRY), Block.class);
        post(subscribers, new RegistryEvent.Register<>(Item.REGISTRY), Item.class);
        if (side == Side.CLIENT) post(subscribers, new ModelRegistryEvent(), null);
        return mod;
    }

    private static void post(List<Class<?>> subscribers, Object event, Class<?> entryType) throws ReflectiveOperationException {
        for (Class<?> type : subscribers) {
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0] == event.getClass()
                        && (entryType == null || ((ParameterizedType) method.getGenericParameterTypes()[0]).getActualTypeArguments()[0] == entryType)) {
                    method.invoke(null, event);
                }
            }
        }
    }
}
