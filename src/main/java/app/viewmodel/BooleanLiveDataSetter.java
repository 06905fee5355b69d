/*
 * Adapts a MutableLiveData<Boolean> to ProgressController; each setValue call is forwarded
 * directly, so callers must be on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import permission.ProgressController;

public final class BooleanLiveDataSetter implements ProgressController {

    public final MutableLiveData<Boolean> liveData;

    public BooleanLiveDataSetter(MutableLiveData<Boolean> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void setValue(boolean value) {
        this.liveData.setValue(value);
    }
}
