/*
 * A stateless singleton that adds nothing to the Style interface, so one shared instance serves
 * every dialog.
 */
package unnamed;

import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

/**
 * The loading dialog's only style: the dialog draws itself.
 */
public final class DefaultLoadingStyle implements AdsManager.LoadingDialog.Style {
    public static final DefaultLoadingStyle INSTANCE = new DefaultLoadingStyle();
}
