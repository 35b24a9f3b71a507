/*
 * Provides an abstract fragment base that inflates the subclass's layout, binds it with
 * ButterKnife, gets analytics and hands the root view to setupViews, then records the screen size
 * in screenSize. Any exception in that sequence is printed and the rest of it skipped, so
 * onCreateView can return null.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base fragment that inflates the layout, binds views and sets up analytics
 */

public abstract class BaseFragment extends Fragment {

  private FirebaseAnalytics analytics;
  protected Point screenSize;

  public abstract Integer getLayoutResId();

  public abstract void setupViews(View rootView);

  /**
   * show toast message
   */
  public void showToast(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  /**
   * log analytic
   */
  public void logEvent(@NonNull @Size(max = 32, min = 1) String eventName, Bundle eventParams) {
    if (analytics != null) {
      analytics.logEvent(eventName, eventParams);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    onSaveInstanceState(savedInstanceState);

    View view = null;
    try {
      view = inflater.inflate(getLayoutResId(), container, false);
      ButterKnife.bind(this, view);
      analytics = FirebaseAnalytics.getInstance(getContext());
      setupViews(view);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Runs outside the try, so screenSize is filled even when inflation failed, but the fragment
    // must be attached to an activity.
    Display display = getActivity().getWindowManager().getDefaultDisplay();
    screenSize = new Point();
    display.getSize(screenSize);

    return view;
  }

  /**
   * Forwards to the host activity, so that activity's own startActivity override, such as its
   * transition, applies.
   */
  @Override
  public void startActivity(Intent intent) {
    getActivity().startActivity(intent);
  }
}
