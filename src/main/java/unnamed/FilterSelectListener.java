/*
 * Builds a new OverlayFilter for each choice and hands it to the renderer's effect chain; the
 * listener keeps no filter of its own.
 */
package unnamed;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.EffectActivity;

/**
 * Filter choice of the effect screen: puts the chosen effect in the last slot of the screen's
 * effect chain.
 */
public class FilterSelectListener implements FilterAdapter.OnFilterChangeListener {
    public final EffectActivity activity;

    public FilterSelectListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(FilterType type) {
        activity.renderer.effectChain.switchLastFilter(new OverlayFilter(type));
    }
}
