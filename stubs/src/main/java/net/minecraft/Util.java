// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class Util {
    public static final UUID NIL_UUID = new UUID(0L, 0L);
    public static <T> T make(T object, Consumer<? super T> consumer) { consumer.accept(object); return object; }
    public static String makeDescriptionId(String type, @javax.annotation.Nullable ResourceLocation id) { return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
    public static long getMillis() { return System.nanoTime() / 1000000L; }
    public static <T> T getRandom(T[] values, RandomSource random) { return values[random.nextInt(values.length)]; }
    public static <T> T getRandom(List<T> values, RandomSource random) { return values.get(random.nextInt(values.size())); }
}
