// Stand-in for Firebase Crash Reporting, which is not served here: each message goes to the log.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

  public static void log(String message) {
    Log.i("FirebaseCrash", message);
  }
}
