/* Stand-in for Google's AdMob SDK (no ad network): an ad, as the listener's callbacks receive it. */
package com.google.ads;

public interface Ad {
}
