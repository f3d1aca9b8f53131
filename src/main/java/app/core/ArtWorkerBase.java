/*
 * Worker base whose load requests ignore the boot flag and call CandyBarArtWorker.requestLoad with
 * the worker's context.
 */
package app.core;

import com.ralveza.stacks.iconpack.services.CandyBarArtWorker;

public abstract class ArtWorkerBase extends BaseWorker {
    @Override
    public void onLoadRequested(boolean bootCheck) {
        CandyBarArtWorker.requestLoad(getContext());
    }
}
