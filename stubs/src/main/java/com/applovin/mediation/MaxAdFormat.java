// Stand-in for the AppLovin MAX SDK: the ad formats this game uses.
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER, INTERSTITIAL, REWARDED
}
