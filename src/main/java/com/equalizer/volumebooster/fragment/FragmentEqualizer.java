/*
 * Builds the Advance tab from the shared AudioEffects singleton and PrefManager. A switch shows
 * and stores the on/off state under AUTOSTART_KEY, which MainActivity reads at start, so a change
 * here also holds on the next launch. For each band, a label and a slider are added to the root
 * view in band order, and each slider maps its progress back to a level by adding the minimum.
 * setupViews needs the effects to be set up already, as MainActivity does in onCreate before the
 * tabs exist.
 */
package com.equalizer.volumebooster.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;

import com.volumestudio.volumebooster.R;

import unnamed.AudioEffects;
import unnamed.BaseFragment;
import unnamed.PrefManager;

/**
 * Advance tab: the equalizer's on/off switch and one slider per band.
 */
public class FragmentEqualizer extends BaseFragment {

  @Bind(R.id.switch_equalizer) Switch switchEqualizer;

  public static FragmentEqualizer newInstance() {
    return new FragmentEqualizer();
  }

  @Override
  public Integer getLayoutResId() {
    return R.layout.fragment_equalizer;
  }

  @Override
  public void setupViews(View rootView) {
    switchEqualizer.setChecked(PrefManager.getInstance(getActivity()).getBoolean(AudioEffects.AUTOSTART_KEY, false));
    // Set after the kept state is shown, so showing it applies and writes nothing again.
    switchEqualizer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Applies the change at once and then saves it, so the live equalizer and the kept setting
        // agree.
        AudioEffects.getInstance().setEnabled(checked);
        PrefManager.getInstance(getActivity()).putBoolean(AudioEffects.AUTOSTART_KEY, checked);
      }
    });

    final AudioEffects effects = AudioEffects.getInstance();
    // A slider starts at 0, so its progress is the level above the minimum.
    final int min = effects.getMinBandLevel();
    // With levels from -1500 to 1500 the range is 3000, so a band at 0 shows progress 1500 and
    // progress 2000 sets level 500.
    int range = effects.getMaxBandLevel() - min;
    for (int i = 0; i < effects.getNumberOfBands(); i++) {
      // A final copy of the index, so each listener keeps the band it was made for.
      final int band = i;
      TextView label = new TextView(getActivity());
      // Centre frequencies are in milliHertz.
      label.setText(effects.getCenterFreq(band) / 1000 + " Hz");
      SeekBar slider = new SeekBar(getActivity());
      slider.setMax(range);
      // Set before the listener is attached, so showing the current level does not write it back.
      slider.setProgress(effects.getBandLevel(band) - min);
      slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Runs for every progress change, from code as well as from the user, since fromUser is
          // not checked.
          effects.setBandLevel(band, progress + min);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
      });
      ((ViewGroup) rootView).addView(label);
      ((ViewGroup) rootView).addView(slider);
    }
  }
}
