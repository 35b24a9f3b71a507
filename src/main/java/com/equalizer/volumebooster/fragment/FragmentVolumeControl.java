/*
 * Ties the Volume Control tab's slider to the music stream. setupViews sizes the slider to the
 * stream's maximum index, moves it to the current index, and only then makes this fragment its
 * listener; from then on, each progress change is written straight to the stream.
 */
package com.equalizer.volumebooster.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Bind;

import com.volumestudio.volumebooster.R;

import unnamed.BaseFragment;

/**
 * Volume Control tab: a slider over the music stream's volume.
 */
public class FragmentVolumeControl extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

  @Bind(R.id.seek_volume) SeekBar seekVolume;
  private AudioManager audioManager;

  public static FragmentVolumeControl newInstance() {
    return new FragmentVolumeControl();
  }

  @Override
  public Integer getLayoutResId() {
    return R.layout.fragment_volume_control;
  }

  @Override
  public void setupViews(View rootView) {
    audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    // The slider starts at 0, as volume indices do, so progress equals the index with no offset;
    // progress 7 sets index 7.
    seekVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    seekVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    // Attached last, so the setProgress above does not write the volume back.
    seekVolume.setOnSeekBarChangeListener(this);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Flags 0 changes the volume without showing the system panel.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
