/*
 * Animates a progress bar and a percentage label from the bar's current value to a target, and
 * uses the run as a gate. The constructor opens a Play Billing connection, checks the active
 * subscriptions for the "big_progress" product and, only after a successful setup, animates to
 * 100. When the animation reaches 100, the host activity is replaced by RootActScreen if that
 * subscription was found, or by lifeguard otherwise. The context passed in must be an Activity,
 * because it is cast and finished after the switch.
 */
package pil.lage.rskinsm987;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class AnimProg extends Animation implements PurchasesUpdatedListener {
    private ProgressBar prgsBarView;
    private int fromX;
    private int toX;
    RelativeLayout relativeLayoutToast;
    private long stepDur;
    /**
     * boooo records whether the subscription was found. jd makes the screen switch happen once,
     * because applyTransformation can be called again with the final value.
     */
    boolean boooo = false, jd = false;

    TextView textView;
    Context activitCntx;
    private BillingClient bl;

    public AnimProg(ProgressBar p, RelativeLayout r, TextView textView, long time, Context snaContext) {
        prgsBarView = p;
        relativeLayoutToast = r;
        // Milliseconds per progress unit, by long division. For example, 3000 ms over a max of 100
        // gives 30, so a full run from 0 to 100 lasts 3000 ms.
        stepDur = time / p.getMax();
        this.textView = textView;
        activitCntx = snaContext;

        bl = BillingClient.newBuilder(snaContext).enablePendingPurchases().setListener(this).build();
        bl.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On any other response code the bar is never animated and no screen switch
                // happens.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    List<Purchase> lp = bl.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
                    if (lp != null && lp.isEmpty() == false){
                        for(Purchase purchase:lp){
                            if (purchase.getSku().equals("big_progress")){
                                boooo = true;
                            }
                        }
                    }
                    setProgress(100);
                }
            }
        });
    }

    public void setProgress(int target) {
        if (target < 0) {
            target = 0;
        }

        if (target > prgsBarView.getMax()) {
            target = prgsBarView.getMax();
        }

        fromX = prgsBarView.getProgress();
        toX = target;
        // The duration scales with distance. At 30 ms per unit, a run from 40 to 100 lasts 1800
        // ms.
        setDuration(Math.abs(toX - fromX) * stepDur);
        prgsBarView.startAnimation(this);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float progress = fromX + (toX - fromX) * interpolatedTime;
        prgsBarView.setProgress((int) progress);

        textView.setText(String.valueOf((int) progress) + "%");

        // The width is divided as an integer before it becomes a float. A 350 px bar gives 3, so
        // progress 50 puts the label at 170.
        float pxPerPercent = prgsBarView.getWidth() / 100;
        float labelX = progress * pxPerPercent + 20f;

           relativeLayoutToast.animate().x(labelX).setDuration(0L).start();

        if (progress == 100f && jd == false){


            if(boooo == true) {
                Intent ijkj = new Intent(activitCntx, RootActScreen.class);
                activitCntx.startActivity(ijkj);
                ((Activity) activitCntx).finish();
                jd = true;
            }else{
                Intent ijkj = new Intent(activitCntx, lifeguard.class);
                activitCntx.startActivity(ijkj);
                ((Activity) activitCntx).finish();
                jd = true;
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }
}
