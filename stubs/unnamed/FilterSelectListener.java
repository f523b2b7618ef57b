/*
 * Stand-in for the GL filter library demo's filter choice: puts the chosen effect in the last
 * slot of the screen's effect chain.
 */
package unnamed;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.EffectActivity;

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
