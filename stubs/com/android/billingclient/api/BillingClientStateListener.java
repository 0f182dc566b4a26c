/*
 * Stand-in for Google Play's billing library, which cannot be had here: Google Play is not rebuilt.
 * Only the members that the app calls. See BillingClient.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
