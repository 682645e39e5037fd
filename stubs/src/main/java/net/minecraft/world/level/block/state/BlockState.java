// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Block state whose codec writes the block's registry name plus each property name and value as
 * strings, and decodes by starting from the block's default state and applying each pair that
 * parses, skipping unknown names and unreadable values.
 */
public class BlockState extends BlockBehaviour.BlockStateBase {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Codec<BlockState> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf(NAME_TAG).forGetter(BlockState::getBlock),
            Codec.unboundedMap(Codec.STRING, Codec.STRING).optionalFieldOf(PROPERTIES_TAG, Map.of()).forGetter(s -> {
                Map<String, String> m = new LinkedHashMap<>();
                for (Map.Entry<Property<?>, Comparable<?>> e : s.getValues().entrySet()) m.put(e.getKey().getName(), ((Property) e.getKey()).getName((Comparable) e.getValue()));
                return m;
            })).apply(i, (block, props) -> {
                BlockState s = block.defaultBlockState();
                for (Map.Entry<String, String> e : props.entrySet()) {
                    Property p = block.getStateDefinition().getProperty(e.getKey());
                    if (p != null) { java.util.Optional v = p.getValue(e.getValue()); if (v.isPresent()) s = s.setValue(p, (Comparable) v.get()); }
                }
                return s;
            }));
    public BlockState(Block owner, Reference2ObjectArrayMap<Property<?>, Comparable<?>> values, MapCodec<BlockState> propertiesCodec) { super(owner, values, propertiesCodec); }
    @Override protected BlockState asState() { return this; }
}
