/*
 * Stand-in for Google Play's billing library, which cannot be had here: Google Play is not rebuilt.
 * Only the members that the app calls. See BillingClient.
 */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String sku;
    private final String packageName;
    private final int purchaseState;
    private final String purchaseToken;

    /**
     * The real Purchase parses a JSON string and signature instead.
     */
    public Purchase(String sku, String packageName, int purchaseState, String purchaseToken) {
        this.sku = sku;
        this.packageName = packageName;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        public PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
