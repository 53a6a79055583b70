/*
 * A wall block that keeps all WallBlock behaviour except m_7100_, which hands its arguments to
 * BVUtil.cry so the effect matches the slab and stair.
 */
package com.sydavel.block_variants.block;

import com.sydavel.block_variants.BVUtil;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BVCryingObsidianWall extends WallBlock {
    public BVCryingObsidianWall(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * The arguments are forwarded unchanged, so this wall gives the same result as the other two
     * blocks.
     */
    @Override
    @ParametersAreNonnullByDefault
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {
        BVUtil.cry(state, level, pos, random);
    }
}
