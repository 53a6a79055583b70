/*
 * Holds one static helper that may add a single motionless particle just outside one face of a
 * block, drawing every choice from the Random it is given, so a seeded Random repeats the same
 * tears.
 */
package com.sydavel.block_variants;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BVUtil {
    /**
     * Crying obsidian's tears: in one call of five, one dripping tear at a random face other than
     * the top, unless this block occludes and the neighbour on that face is sturdy toward it.
     */
    public static void cry(BlockState state, Level level, BlockPos pos, Random random) {
        // nextInt(5) is 0 for one value in five, so four calls in five end here with no particle.
        if (random.nextInt(5) != 0) {
            return;
        }
        Direction direction = Direction.m_122404_(random);
        if (direction == Direction.UP) {
            return;
        }
        BlockPos neighbourPos = pos.m_142300_(direction);
        if (state.m_60815_() && level.m_8055_(neighbourPos).m_60783_(level, neighbourPos, direction.m_122424_())) {
            return;
        }
        // 0.6 from the centre puts the tear just outside the face; it falls from anywhere on it.
        double x = direction.m_122429_() == 0 ? random.nextDouble() : 0.5D + 0.6D * direction.m_122429_();
        // A direction value of 1 on an axis gives 0.5 + 0.6 = 1.1, a value of -1 gives -0.1, and 0
        // gives a uniform draw in [0, 1).
        double y = direction.m_122430_() == 0 ? random.nextDouble() : 0.5D + 0.6D * direction.m_122430_();
        double z = direction.m_122431_() == 0 ? random.nextDouble() : 0.5D + 0.6D * direction.m_122431_();
        level.m_7106_(ParticleTypes.f_123786_, pos.m_123341_() + x, pos.m_123342_() + y, pos.m_123343_() + z, 0.0D, 0.0D, 0.0D);
    }
}
