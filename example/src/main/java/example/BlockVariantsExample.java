/*
 * Loads the block mod and registers its blocks. Then, for three named blocks, it places each one's
 * default state 10 apart along x, calls m_7100_ on it 300 times, and counts the particles the
 * level collects by the face they lie beyond. One Random seeded with 42 serves all three blocks,
 * so the output repeats from run to run, but each block's count depends on the draws made before
 * it.
 */
package example;

import com.sydavel.block_variants.BlockVariants;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The host's part for the block mod: load it, register its blocks, place them in a client world and
 * let the client tick them, then show where their tears fell.
 */
public class BlockVariantsExample {
    public static void main(String[] args) throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.construct(BlockVariants.class);
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));

        Level level = new Level(true);
        Random random = new Random(42);
        String[] names = { "crying_obsidian_slab", "crying_obsidian_stairs", "crying_obsidian_wall" };
        for (int i = 0; i < names.length; i++) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(BlockVariants.MODID, names[i]));
            BlockPos pos = new BlockPos(i * 10, 64, 0);
            BlockState state = block.m_49966_();
            level.m_46597_(pos, state);
            if (i == 0) {
                // a sturdy neighbour to the north: no tears on that face
                level.m_46597_(pos.m_142300_(Direction.NORTH), Blocks.f_50723_.m_49966_());
            }
            // The list is cleared for each block, so each count and tally covers only that block's
            // 300 calls.
            level.particles.clear();
            for (int tick = 0; tick < 300; tick++) {
                block.m_7100_(state, level, pos, random);
            }
            Map<Direction, Integer> faces = new EnumMap<>(Direction.class);
            for (Level.Particle tear : level.particles) {
                faces.merge(faceOf(tear, pos), 1, Integer::sum);
            }
            System.out.println(block.getRegistryName() + (i == 0 ? " (sturdy block to the north)" : "") + ": "
                    + level.particles.size() + " tears in 300 ticks, by face " + faces);
        }
    }

    /** The face a tear was added at: the axis on which it lies outside the block. */
    static Direction faceOf(Level.Particle tear, BlockPos pos) {
        double x = tear.x() - pos.m_123341_(), y = tear.y() - pos.m_123342_(), z = tear.z() - pos.m_123343_();
        // Offsets from pos are tested x first, then y, then z, and a particle inside 0 to 1 on
        // every axis falls through to SOUTH; a tear at offset (0.5, 0.5, −0.06) gives NORTH.
        return x < 0 ? Direction.WEST : x > 1 ? Direction.EAST : y < 0 ? Direction.DOWN : y > 1 ? Direction.UP : z < 0 ? Direction.NORTH : Direction.SOUTH;
    }
}
