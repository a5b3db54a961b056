/*
 * Plays a looping block sound tied to one position: the constructor fixes the sound, the category
 * and the position, and each update reads the block state there and stops the sound once that
 * state stops reporting f_61443_ as true. stopPlaying ends the loop through the same stop call, so
 * outside code can end it sooner.
 */
package net.welraria.jurassicrevived.sound;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class MachineHumLoopSound extends AbstractTickableSoundInstance {
    private final Level level;
    private final BlockPos pos;

    public MachineHumLoopSound(Level level, BlockPos pos) {
        super(ModSounds.MACHINE_HUM_SOUND.get(), SoundSource.BLOCKS, SoundInstance.m_235150_());
        this.level = level;
        this.pos = pos.m_7949_();
        this.f_119575_ = pos.m_123341_() + 0.5;
        this.f_119576_ = pos.m_123342_() + 0.5;
        this.f_119577_ = pos.m_123343_() + 0.5;
        this.f_119573_ = 1.0F;
        this.f_119574_ = 1.0F;
        this.f_119578_ = true; // loop
        this.f_119579_ = 0;
        this.f_119582_ = false;
    }

    @Override
    public void m_7788_() {
        if (this.m_7801_()) return; // Sound already finished

        // Stop once the block is gone or no longer powered
        BlockState state = level.m_8055_(pos);
        // The m_61138_ check comes before m_61143_, so the value is only read from states that
        // have f_61443_; a state for which m_60795_ is true is turned away before either check.
        boolean on = !state.m_60795_() && state.m_61138_(BlockStateProperties.f_61443_) && state.m_61143_(BlockStateProperties.f_61443_);
        if (!on) {

            this.m_119609_(); // Sound will not be played again
        }
    }


    public void stopPlaying() {
        this.m_119609_();
    }
}
