/*
 * Wraps one private preferences file named pref_setting behind a lazily created shared instance,
 * with int and boolean getters and setters.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

  private SharedPreferences preferences;
  private static PrefManager instance;

  private PrefManager(Context context) {
    preferences = context.getSharedPreferences("pref_setting", Context.MODE_PRIVATE);
  }

  /**
   * The context matters only on the first call; later calls return the existing instance whatever
   * context is passed.
   */
  public static PrefManager getInstance(Context context){
    if (instance == null){
      instance = new PrefManager(context);
    }
    return instance;
  }

  public int getInt(String key, int defValue) {
    return preferences.getInt(key, defValue);
  }

  public boolean getBoolean(String key, boolean defValue) {
    return preferences.getBoolean(key, defValue);
  }

  /**
   * apply writes to disk asynchronously, so the method returns at once while getters already see
   * the new value.
   */
  public void putInt(String key, int value) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(key, value);
    editor.apply();
  }

  public void putBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }
}
