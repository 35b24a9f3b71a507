/*
 * Finds a view by id under a root; an id with no match gives null.
 */
package unnamed;

import android.view.View;

public class ViewHelper {

  public static View findView(View root, int id) {
    return root.findViewById(id);
  }
}
