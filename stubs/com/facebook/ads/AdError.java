// Stand-in for the ad SDK's error, which is not served here.
package com.facebook.ads;

public class AdError {
}
