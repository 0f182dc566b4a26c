/*
 * Stand-in for Google Play's billing library, which cannot be had here: Google Play is not rebuilt.
 * Only the members that the app calls. See BillingClient.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
