/*
 * Gives the Auto Booster tab its layout and, when the boost button is clicked, sets the music
 * stream to that stream's own maximum index and then shows the rating dialog.
 */
package com.equalizer.volumebooster.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import butterknife.OnClick;

import com.volumestudio.volumebooster.R;

import unnamed.BaseFragment;
import unnamed.RatingSuccessDialog;

/**
 * Auto Booster tab: one button that raises the music stream to its maximum.
 */
public class FragmentAutoBooster extends BaseFragment {

  public static FragmentAutoBooster newInstance() {
    return new FragmentAutoBooster();
  }

  @Override
  public Integer getLayoutResId() {
    return R.layout.fragment_auto_booster;
  }

  @Override
  public void setupViews(View rootView) {
  }

  @OnClick(R.id.btn_boost)
  void boost() {
    AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    // Flags 0 sets the level without the system volume panel or sound, so the jump to maximum is
    // silent on screen.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    // Shown only after the volume has been set, so the dialog opens over the boosted level.
    new RatingSuccessDialog(getActivity()).initContent().show();
  }
}
