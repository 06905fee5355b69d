package base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected Context context;

    /**
     * Throws ClassCastException unless context holds a BaseActivity. context stays null until
     * onActivityCreated runs.
     */
    protected BaseActivity getBaseActivity() {
        return (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        context = getActivity();
        getBaseActivity().changeFont(getView());
    }

}
