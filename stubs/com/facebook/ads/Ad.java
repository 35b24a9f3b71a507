// Stand-in for the ad SDK's ad, which is not served here.
package com.facebook.ads;

public interface Ad {
}
