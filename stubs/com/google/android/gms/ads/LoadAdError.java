// Stand-in for the ad SDK's load error, handed to every load callback since no ad is served.
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the SDK's error.
 */
public class LoadAdError {
}
