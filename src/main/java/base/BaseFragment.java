package base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected Context context;

    /**
     * Throws ClassCastException unless context holds a BaseActivity. context stays null until d0
     * runs.
     */
    protected BaseActivity getBaseActivity() {
        return (BaseActivity) context;
    }

    @Override
    public void d0(Bundle bundle) {
        super.d0(bundle);
        context = g();
        getBaseActivity().changeFont(Q());
    }

}
