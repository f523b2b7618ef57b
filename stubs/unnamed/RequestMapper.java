// Stand-in for the ad SDK's request-to-parcel mapper: the stand-in loader takes the request as is.
package unnamed;

import android.content.Context;

public class RequestMapper {
    public static final RequestMapper INSTANCE = new RequestMapper();

    public AdRequestData map(Context context, AdRequestData request) {
        return request;
    }
}
