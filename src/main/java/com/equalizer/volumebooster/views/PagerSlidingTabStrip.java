package com.equalizer.volumebooster.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's tab strip, with icon tabs asked for by getPageIcon.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

  public interface IconTabProvider extends com.astuetz.PagerSlidingTabStrip.IconTabProvider {
    int getPageIcon(int position);

    @Override
    default int getPageIconResId(int position) {
      return getPageIcon(position);
    }
  }

  public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
