/*
 * Constructs the mod and posts the block registry event, then checks that the three ids resolve to
 * the three shape classes and that their particles from a seeded Random have the expected count,
 * type, zero speed and position relative to POS.
 */
package com.sydavel.block_variants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydavel.block_variants.block.BVCryingObsidianSlab;
import com.sydavel.block_variants.block.BVCryingObsidianStair;
import com.sydavel.block_variants.block.BVCryingObsidianWall;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class BlockVariantsTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void loadMod() throws Exception {
        // Posting the Register event is what runs the DeferredRegister suppliers, so block() can
        // find the entries.
        FMLJavaModLoadingContext.construct(BlockVariants.class).post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
    }

    static Block block(String name) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(BlockVariants.MODID, name));
    }

    /** The tears that the block at POS drops in 500 animate ticks. */
    static List<Level.Particle> tears(Block block, Level level) {
        level.m_46597_(POS, block.m_49966_());
        // Seed 7 makes every run draw the same numbers, so the count bounds below are repeatable.
        Random random = new Random(7);
        for (int i = 0; i < 500; i++) {
            // The state is read back from the level on each call rather than held.
            block.m_7100_(level.m_8055_(POS), level, POS, random);
        }
        // This is the level's own list, so tears from later calls on the same level are added to
        // it; that is why the list is cleared before the second run below.
        return level.particles;
    }

    @Test
    void registersTheThreeShapes() {
        assertInstanceOf(BVCryingObsidianSlab.class, block("crying_obsidian_slab"));
        assertInstanceOf(BVCryingObsidianStair.class, block("crying_obsidian_stairs"));
        assertInstanceOf(BVCryingObsidianWall.class, block("crying_obsidian_wall"));
    }

    @Test
    void eachShapeDripsTears() {
        for (String name : new String[] { "crying_obsidian_slab", "crying_obsidian_stairs", "crying_obsidian_wall" }) {
            // A new Level per shape keeps each shape's tears apart.
            List<Level.Particle> tears = tears(block(name), new Level(true));
            // about one call in five, less the top face
            assertTrue(tears.size() > 50 && tears.size() < 120, name + ": " + tears.size());
            for (Level.Particle tear : tears) {
                assertEquals(ParticleTypes.f_123786_, tear.type());
                assertEquals(0.0D, tear.xSpeed() + tear.ySpeed() + tear.zSpeed());
                // 0.1 outside one face, on the block's span on the other two axes
                double[] offsets = { tear.x() - POS.m_123341_(), tear.y() - POS.m_123342_(), tear.z() - POS.m_123343_() };
                // |offset - 0.5| = 0.6 holds only at -0.1 and 1.1, so exactly one axis sits 0.1
                // outside a face; 1e-9 absorbs rounding in 0.5 + 0.6.
                assertEquals(1, Arrays.stream(offsets).filter(offset -> Math.abs(Math.abs(offset - 0.5) - 0.6) < 1e-9).count(), tear.toString());
                // The other two offsets are nextDouble draws in [0, 1), while -0.1 and 1.1 fall
                // outside this range, so exactly two pass.
                assertEquals(2, Arrays.stream(offsets).filter(offset -> offset >= 0 && offset <= 1).count(), tear.toString());
            }
        }
    }

    @Test
    void neverFromTheTopNorThroughASturdyNeighbour() {
        Level level = new Level(true);
        // A block on the north side must stop every tear on that face, whose z offset would be
        // -0.1; the top face, at y offset 1.1, never drips.
        level.m_46597_(POS.m_142300_(Direction.NORTH), Blocks.f_50723_.m_49966_());
        List<Level.Particle> tears = tears(block("crying_obsidian_slab"), level);
        assertFalse(tears.isEmpty());
        for (Level.Particle tear : tears) {
            assertTrue(tear.y() - POS.m_123342_() < 1, "upward: " + tear);
            assertTrue(tear.z() - POS.m_123343_() >= 0, "through the covered north face: " + tear);
        }
        // a neighbour that does not occlude covers nothing
        level.particles.clear();
        // With Blocks.f_50016_ to the north, the same seed replays its draws and at least one tear
        // now lands below POS's z.
        level.m_46597_(POS.m_142300_(Direction.NORTH), Blocks.f_50016_.m_49966_());
        assertTrue(tears(block("crying_obsidian_slab"), level).stream().anyMatch(tear -> tear.z() < POS.m_123343_()));
    }
}
