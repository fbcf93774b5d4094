// Stand-in for the AppLovin MAX SDK: the ad handed to the listeners.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();
}
