// Stand-in for the engine's ads manager interface; no ad service is reached.
package com.amaxsoftware.common.ads;

public interface IActivityAdsManager {
}
