/*
 * Runs a subscription purchase screen on Google Play Billing. onCreate binds the layout, wires the
 * privacy and terms links and opens a billing connection. When setup succeeds, it requests details
 * for the one product id and checks purchases the user already owns; an owned purchase opens the
 * main screen. The returned details fill in the price text and arm the buy button. After a
 * purchase, the code acknowledges it, and an OK acknowledgement opens the main screen and finishes
 * this activity.
 */
package pil.lage.rskinsm987

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.bumptech.glide.Glide
import pil.lage.rskinsm987.databinding.PurpleBillingBinding

class lifeguard : AppCompatActivity() {
    private lateinit var billingClient: BillingClient
    /**
     * Stays null until details for the product id arrive, so tapping the button before then only
     * shows a toast.
     */
    private var skuDetails: SkuDetails? = null

    private lateinit var binding: PurpleBillingBinding

    /**
     * Set when setup finds an owned purchase, so any later setup skips hiding the resource view
     * and the details query.
     */
    var DOG = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PurpleBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.purpltvPrivacy.setOnClickListener { say(R.string.jjPrivacy) }
        binding.purpltvTerms.setOnClickListener { say(R.string.jjTerms) }

        val purchasesUpdatedListener =
            PurchasesUpdatedListener { br, list -> onPurchasesUpdatedKT(br, list) }
        Glide.with(this).asGif().load(R.drawable.purplestar).into(binding.buttonClick)
        // Purchase results from the billing flow come back through the listener to
        // onPurchasesUpdatedKT.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(zd: BillingResult) {
                onBillingSetupFinishedKT(zd)
            }

            override fun onBillingServiceDisconnected() {
                // Reconnects with this same listener, so every disconnect starts a new attempt and
                // shows a toast.
                billingClient.startConnection(this)
                noConnectionToast().show()
            }
        })
        binding.buttonClick.setOnClickListener {
            // The field is copied to a local because a mutable property can't be smart-cast after
            // the null check.
            val currentSkuDetails = skuDetails
            if (currentSkuDetails != null) {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(currentSkuDetails)
                    .build()
                billingClient.launchBillingFlow(this@lifeguard, billingFlowParams)
            } else {
                Toast.makeText(this, "No sku", Toast.LENGTH_LONG).show()
            }
        }
    }

    fun onBillingSetupFinishedKT(exsixte: BillingResult) {
        if (exsixte.responseCode == okResponseCode()) {
            if (!DOG) {
                binding.resource.visibility = View.GONE
                val queryProductDetailsParams = SkuDetailsParams.newBuilder()
                    .setType(subsType())
                    .setSkusList(listOf(france).toMutableList())
                    .build()
                billingClient.querySkuDetailsAsync(queryProductDetailsParams) { p, list ->
                    onSkuDetailsResponseKT(p, list)
                }
            }

            // Runs whether or not DOG is set, and the purchase list it returns may be null.
            val purchasesList = billingClient.queryPurchases(subsType()).purchasesList

            purchasesList?.forEach {
                // Counts only purchases for this package in PURCHASED state, so pending purchases
                // are skipped. Each match calls openMain again.
                if (it.packageName == packageName && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    DOG = true
                    openMain()
                }
            }
        }
    }
    private fun noConnectionToast(): Toast =
        Toast.makeText(this, "no connection", Toast.LENGTH_LONG)

    fun onPurchasesUpdatedKT(ne: BillingResult, go: MutableList<Purchase>?) {
        // A cancelled or failed result, or a null list, does nothing and leaves the screen open.
        if (ne.responseCode == okResponseCode() && go != null) {
            go.forEach {
                if (it.packageName == packageName && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(it.purchaseToken)
                        .build()
                    // Acknowledgement is asynchronous, so navigation waits for its OK response in
                    // onAcknowledgePurchaseResponseKOT.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result -> onAcknowledgePurchaseResponseKOT(result) }
                }
            }
        }
    }
    /**
     * Opens the address stored in the string resource in whichever app handles ACTION_VIEW.
     */
    fun say(stringRes: Int) {
        val string = getString(stringRes)
        val uri = parseUri(string)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun parseUri(s: String): Uri = Uri.parse(s)

    fun onAcknowledgePurchaseResponseKOT(ko: BillingResult) {

        if (ko.responseCode == okResponseCode()) {
            openMain()
        }
    }
    private fun openMain() {
        startActivity(Intent(this, RootActScreen::class.java))
        // Finishing removes this screen from the back stack, so Back does not return to it.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The path joins the resource scheme, the package name and the raw resource id with a
        // slash.
        binding.purpleVid.setVideoPath("${resourcePath()}${packageName}/${R.raw.purpleoloplay}")
        // Looping is set once the player is prepared, and start runs on every resume.
        binding.purpleVid.setOnPreparedListener { it.isLooping = true }
        binding.purpleVid.start()
    }
    fun onSkuDetailsResponseKT(ni: BillingResult, te: MutableList<SkuDetails>?) {
        if (ni.responseCode == okResponseCode() && te != null) {
            te.forEach {
                // Keeps only details whose sku equals the product id; if several match, the last
                // one wins.
                if (it.sku == france) {
                    skuDetails = it
                    val string = getString(R.string.spicyTitle)
                    // Each label replaces the literal price text in its string resource with the
                    // price Play returns for this sku.
                    binding.purpltvTitle.text =
                        string.replace("$16.99", it.price)
                    binding.purpltvFull1.text =
                        getString(R.string.ftpFull2).replace("$16.99", it.price)
                    binding.purpltvFull.text =
                        getString(R.string.ftpFull).replace("$16.99", it.price)
                }
            }
        }
    }

    private fun okResponseCode(): Int = BillingClient.BillingResponseCode.OK

    private fun resourcePath(): String = "android.resource://"

    private fun subsType(): String = BillingClient.SkuType.SUBS


}
