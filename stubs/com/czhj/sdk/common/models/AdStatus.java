// Stand-in for the ad SDK (not served here): the load state that app.ads reads.
package com.czhj.sdk.common.models;

public enum AdStatus {
    AdStatusNone,
    AdStatusLoading,
    AdStatusReady
}
