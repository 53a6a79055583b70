/*
 * A stair block that keeps all StairBlock behaviour except m_7100_, which forwards to BVUtil.cry
 * like the matching slab and wall do.
 */
package com.sydavel.block_variants.block;

import com.sydavel.block_variants.BVUtil;

import java.util.Random;
import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BVCryingObsidianStair extends StairBlock {
    /**
     * The supplier gives the block state the stair is based on, and StairBlock receives it
     * unchanged.
     */
    public BVCryingObsidianStair(Supplier<BlockState> supplier, BlockBehaviour.Properties props) {
        super(supplier, props);
    }

    /**
     * State, level, position and random source are passed on as received, with nothing added.
     */
    @Override
    @ParametersAreNonnullByDefault
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {
        BVUtil.cry(state, level, pos, random);
    }
}
