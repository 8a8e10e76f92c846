package ads;

/**
 * Holds the splash that waits for its app-open ad; AppOpen gives its listener onSuccess.
 */
public class InterstitialHolder {
    public final AdsActivity activity;

    public InterstitialHolder(AdsActivity activity) {
        this.activity = activity;
    }
}
