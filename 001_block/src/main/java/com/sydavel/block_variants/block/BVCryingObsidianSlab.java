/*
 * A slab block that keeps all SlabBlock behaviour except m_7100_, which hands its arguments to
 * BVUtil.cry so the effect is shared with the matching stair and wall.
 */
package com.sydavel.block_variants.block;

import com.sydavel.block_variants.BVUtil;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BVCryingObsidianSlab extends SlabBlock {
    public BVCryingObsidianSlab(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * Nothing happens here besides the call, so any change to the effect belongs in BVUtil.cry.
     */
    @Override
    @ParametersAreNonnullByDefault
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {
        BVUtil.cry(state, level, pos, random);
    }
}
