package com.sydavel.block_variants.block;

import com.sydavel.block_variants.BVUtil;

import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.StairsBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/**
 * Stairs block that replaces itself with the stripResult block when used with an AxeItem.
 */
public class StrippableStairsBlock extends StairsBlock {
	/**
	 * Read only when stripping, so the target block only has to exist by the first use, not at
	 * construction.
	 */
	private final Supplier<StairsBlock> stripResult;

    /**
     * Creates a new strippable block with the given result.
     * @param state the base blockstate of this block
     * @param stripResult the block that will replace this one after stripping
     * @param properties the properties object for this block
     */
    public StrippableStairsBlock(Supplier<BlockState> state, Supplier<StairsBlock> stripResult, AbstractBlock.Properties properties) {
    	super(state, properties);
        this.stripResult = stripResult;
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public ActionResultType func_225533_a_(BlockState blockState, World level, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hitResult) {
        // Anything other than an AxeItem gets the ordinary stairs behaviour.
        if (!(player.func_184586_b(hand).func_77973_b() instanceof AxeItem)) {
        	return super.func_225533_a_(blockState, level, pos, player, hand, hitResult);
        }
        // The new state is built from the target's default state, with properties copied over from
        // the current state.
        level.func_180501_a(pos, BVUtil.copyProperties(blockState, stripResult.get().func_176223_P()), 3);
        level.func_184133_a(player, pos, SoundEvents.field_203255_y, SoundCategory.BLOCKS, 1.0F, 1.0F);
        return ActionResultType.func_233537_a_(level.field_72995_K);
    }
}
