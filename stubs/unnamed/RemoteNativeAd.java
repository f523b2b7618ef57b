// Stand-in for the ad SDK's native ad: plain asset values behind the delegate the app reads.
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public class RemoteNativeAd extends NativeAdModel {
    public final Assets delegate;
    /** Null when the ad has no icon. */
    public final Image icon;
    private final Double starRating;

    public RemoteNativeAd(Assets delegate, Image icon, Double starRating) {
        this.delegate = delegate;
        this.icon = icon;
        this.starRating = starRating;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    /** The ad's text and media assets; any of them may be null. */
    public static class Assets {
        private final String headline, body, callToAction, price, store, advertiser;
        private final Drawable mediaContent;

        public Assets(String headline, String body, String callToAction, String price, String store,
                      String advertiser, Drawable mediaContent) {
            this.headline = headline;
            this.body = body;
            this.callToAction = callToAction;
            this.price = price;
            this.store = store;
            this.advertiser = advertiser;
            this.mediaContent = mediaContent;
        }

        public String getHeadline() throws RemoteException {
            return headline;
        }

        public String getBody() throws RemoteException {
            return body;
        }

        public String getCallToAction() throws RemoteException {
            return callToAction;
        }

        public String getPrice() throws RemoteException {
            return price;
        }

        public String getStore() throws RemoteException {
            return store;
        }

        public String getAdvertiser() throws RemoteException {
            return advertiser;
        }

        public Drawable getMediaContent() throws RemoteException {
            return mediaContent;
        }
    }

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
