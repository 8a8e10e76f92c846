/*
 * Builds a vertical screen of three containers and asks the shared AdsManager to fill a native ad,
 * a small native ad and a banner. It then runs a queue of interstitial calls strictly one after
 * another: onCreate fills calls, and next uses step to take them in order. When the queue is
 * empty, next prints the first text each container shows and sets done.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.sdk.AdsManager;
import com.google.ads.sdk.R;

import java.util.ArrayList;
import java.util.List;

/** The example app's screen: it shows each kind of ad and prints what each call gave. */
public class AdsScreenActivity extends Activity {
    /**
     * The same instance whose ads the splash preloaded before its onSuccess brought this screen
     * up.
     */
    private final AdsManager ads = AdsManager.getInstance();
    private FrameLayout nativeAds, nativeSmall, banner;
    /**
     * Names of the interstitial calls in order; step is the index of the next one to run.
     */
    private final List<String> calls = new ArrayList<>();
    private int step = 0;
    /**
     * Public so the runner can poll it; set only once the last queued call has closed.
     */
    public boolean done = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        nativeAds = new FrameLayout(this);
        nativeSmall = new FrameLayout(this);
        banner = new FrameLayout(this);
        root.addView(nativeAds);
        root.addView(nativeSmall);
        root.addView(banner);
        setContentView(root);
        ads.showNativeAds(nativeAds, R.layout.ad_unified_admob);
        ads.showNativeSmall(nativeSmall, R.layout.ad_unified_admob);
        ads.loadBanner(this, banner);
        // Enough calls to pass the back end's count and back_count.
        for (int i = 0; i < AdsManager.ADS_COUNT; i++) {
            calls.add("showInterstitialAd");
        }
        calls.add("showInterstitialOnSplash");
        calls.add("showInterstitialAdExtra");
        // Back presses have their own count. For example, ADS_COUNT 3 and ADS_BACK_COUNT 2 give a
        // queue of 3 + 2 + 2 = 7 calls.
        for (int i = 0; i < AdsManager.ADS_BACK_COUNT; i++) {
            calls.add("showOnbackPressAdExtra");
        }
        // Only the first call is made here; the rest follow from onClose, so no two interstitials
        // are asked for at once.
        next();
    }

    /** One interstitial call after another: each goes on from the previous one's onClose. */
    private void next() {
        if (step == calls.size()) {
            System.out.println("screen: native ad shows " + shown(nativeAds));
            System.out.println("screen: small native ad shows " + shown(nativeSmall));
            System.out.println("screen: banner shows " + shown(banner));
            done = true;
            return;
        }
        // step moves on before the call because onClose may come at once when no ad is ready. next
        // then runs again inside this call and must see the new index.
        final String call = calls.get(step++);
        com.google.ads.sdk.OnAdsListner then = () -> {
            System.out.println("screen: " + call + " onClose");
            next();
        };
        switch (call) {
            case "showInterstitialAd":
                ads.showInterstitialAd(this, then);
                break;
            case "showInterstitialOnSplash":
                ads.showInterstitialOnSplash(this, then);
                break;
            case "showInterstitialAdExtra":
                ads.showInterstitialAdExtra(this, then);
                break;
            default:
                ads.showOnbackPressAdExtra(this, then);
        }
    }

    /** The first text in a container: the headline, title or unit id of the ad it holds. */
    private static String shown(View view) {
        // Depth-first: a TextView with text wins before any later sibling is looked at.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        // A container that is gone or invisible, such as a hidden banner, reports "nothing"
        // without looking at its children.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = shown(((ViewGroup) view).getChildAt(i));
                if (!text.equals("nothing")) {
                    return text;
                }
            }
        }
        return "nothing";
    }
}
