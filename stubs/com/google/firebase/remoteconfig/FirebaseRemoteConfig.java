// Stand-in for Firebase Remote Config, which is not served here. No config server exists, so a
// fetch completes with nothing new and the XML defaults stay in use.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

  private static FirebaseRemoteConfig instance;
  private final FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo();

  public static FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    info.configSettings = settings;
  }

  public void setDefaults(int resourceId) {
    // No caller reads a value, so the defaults stay in the resource.
  }

  public FirebaseRemoteConfigInfo getInfo() {
    return info;
  }

  public Task<Void> fetch(long cacheExpirationSeconds) {
    return Tasks.forResult(null);
  }

  /** @return whether fetched values were activated: never, as nothing is fetched. */
  public boolean activateFetched() {
    return false;
  }
}
