// Stand-in for MaterialShowcaseView's uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence (library published only on JitPack, not served by any registry).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows showcase views one after another: each one's dismissal shows the next.
 */
public class MaterialShowcaseSequence {

    private final Activity activity;
    private final Queue<MaterialShowcaseView> showcaseQueue = new LinkedList<>();

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView sequenceItem) {
        showcaseQueue.add(sequenceItem);
        return this;
    }

    public void start() {
        showNextItem();
    }

    private void showNextItem() {
        MaterialShowcaseView next = showcaseQueue.poll();
        if (next == null || activity.isFinishing()) {
            return;
        }
        next.setOnDismissed(this::showNextItem);
        next.show(activity);
    }
}
