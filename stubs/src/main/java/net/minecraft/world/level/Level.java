// Stand-in for Minecraft 1.18.2's Level: block states and block entities in maps, air elsewhere, and a list of
// the particles added, so that a host can read them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor
{
	public record Particle(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}

	public final List<Particle> particles = new ArrayList<>();
	private final boolean isClientSide;
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

	public Level(boolean isClientSide)
	{
		this.isClientSide = isClientSide;
	}

	public boolean m_5776_()
	{
		return this.isClientSide;
	}

	public BlockState m_8055_(BlockPos pos)
	{
		return this.states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	/** setBlockAndUpdate */
	public void m_46597_(BlockPos pos, BlockState state)
	{
		// Only records the state, leaving any block entity at pos in place; Minecraft's version
		// also notifies neighbours.
		this.states.put(pos, state);
	}

	public BlockEntity m_7702_(BlockPos pos)
	{
		return this.blockEntities.get(pos);
	}

	/** setBlockEntity */
	public void m_151523_(BlockEntity blockEntity)
	{
		this.blockEntities.put(blockEntity.m_58899_(), blockEntity);
	}

	/** addParticle */
	public void m_7106_(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
	{
		// Recorded on either side here; in Minecraft only a client level shows particles added
		// this way, and a server level drops them.
		this.particles.add(new Particle(type, x, y, z, xSpeed, ySpeed, zSpeed));
	}
}
