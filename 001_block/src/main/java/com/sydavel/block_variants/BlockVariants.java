/*
 * Registers three block shapes under the block_variants namespace through one DeferredRegister,
 * each built from BlockBehaviour.Properties.m_60926_(Blocks.f_50723_); the mod constructor
 * attaches the register to the mod event bus, and Forge then runs the suppliers during block
 * registration.
 */
package com.sydavel.block_variants;

import com.sydavel.block_variants.block.BVCryingObsidianSlab;
import com.sydavel.block_variants.block.BVCryingObsidianStair;
import com.sydavel.block_variants.block.BVCryingObsidianWall;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(BlockVariants.MODID)
public class BlockVariants {
    public static final String MODID = "block_variants";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);

    /**
     * The block is created inside the supplier, not at this line, so it exists only once
     * registration runs; the path string is the id that lookups use.
     */
    public static final RegistryObject<BVCryingObsidianSlab> CRYING_OBSIDIAN_SLAB = BLOCKS.register("crying_obsidian_slab",
            () -> new BVCryingObsidianSlab(BlockBehaviour.Properties.m_60926_(Blocks.f_50723_)));
    /**
     * The stair also takes Blocks.f_50723_.m_49966_() as a supplier, so that value is not computed
     * at this line either.
     */
    public static final RegistryObject<BVCryingObsidianStair> CRYING_OBSIDIAN_STAIRS = BLOCKS.register("crying_obsidian_stairs",
            () -> new BVCryingObsidianStair(() -> Blocks.f_50723_.m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50723_)));
    public static final RegistryObject<BVCryingObsidianWall> CRYING_OBSIDIAN_WALL = BLOCKS.register("crying_obsidian_wall",
            () -> new BVCryingObsidianWall(BlockBehaviour.Properties.m_60926_(Blocks.f_50723_)));

    public BlockVariants() {
        // Without this call nothing is registered and each RegistryObject stays empty.
        BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
