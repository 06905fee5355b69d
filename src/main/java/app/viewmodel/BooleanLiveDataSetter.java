package app.viewmodel;

import androidx.lifecycle.u_2;
import permission.ProgressController;

public final class BooleanLiveDataSetter implements ProgressController {

    public final u_2 liveData;

    public BooleanLiveDataSetter(u_2 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void setValue(boolean value) {
        this.liveData.j(value);
    }
}
