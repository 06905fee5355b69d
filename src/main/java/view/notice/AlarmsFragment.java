/*
 * A fragment page that inflates its own layout and keeps a typed reference to its host
 * AlarmMainActivity. Once the view exists, bindListeners runs and then setupViews.
 */
package view.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.FragmentAlarmsBinding;

public class AlarmsFragment extends Fragment {

    private FragmentAlarmsBinding binding;

    private AlarmMainActivity activity;

    private void setupViews() {

    }


    private void bindListeners() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindListeners();
        setupViews();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because of this cast, the fragment can only be hosted by AlarmMainActivity; any other
        // host throws ClassCastException in onCreate.
        activity  = (AlarmMainActivity) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentAlarmsBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }
}
