/*
 * Provides an abstract activity base whose subclass returns either a layout resource id or a ready
 * View from getContentLayout. onCreate removes the title bar, gets analytics, then sets that
 * content and binds views. Starting and finishing activities through it adds fixed enter and exit
 * transition animations.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.volumestudio.volumebooster.R;

public abstract class ContentActivity extends AppCompatActivity {

  private FirebaseAnalytics analytics;

  /**
   * @return layout resource id or content view
   */
  public abstract Object getContentLayout();

  /**
   * log analytic
   */
  public void logEvent(String eventName, Bundle eventParams) {
    if (analytics != null) {
      analytics.logEvent(eventName, eventParams);
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Called after finish so these animations replace the default exit transition.
    overridePendingTransition(R.anim.skin_in, R.anim.skin_out);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before content is set, so this precedes initContent.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

    try {
      analytics = FirebaseAnalytics.getInstance(this);
    } catch (Exception e) {
      e.printStackTrace();
    }

    initContent();
  }

  @Override public void startActivity(Intent intent) {
    super.startActivity(intent);
    overridePendingTransition(R.anim.expand_in, R.anim.skin_out);
  }

  @Override public void startActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
    overridePendingTransition(R.anim.expand_in, R.anim.skin_out);
  }

  /**
   * An Integer is used as a layout id and anything else is cast to View; a failed cast or
   * inflation becomes UnsupportedOperationException naming the subclass.
   */
  private void initContent() {
    Object layout = getContentLayout();
    try {
      if(layout instanceof Integer) {
        setContentView((Integer) layout);
      }
      else {
        setContentView((View) layout);
      }
    } catch (Exception e) {
      throw new UnsupportedOperationException("Unsupported: " + getClass().getName());
    }
    ButterKnife.bind(this);
  }
}
