/*
 * Wraps the activity_alarm_main layout, whose root is a LinearLayoutCompat. inflate builds the
 * view tree and hands it to bind, which finds the tab layout, two image views and the ViewPager2
 * by ID and stores them in final fields beside the root. A binding is returned only when all four
 * views are found, so callers can use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.gheyas.cloud.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityAlarmMainBinding {
    public final TabLayout alarmTab;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView helpImage;
    private final LinearLayoutCompat rootView;
    public final ViewPager2 viewPager;

    private ActivityAlarmMainBinding(LinearLayoutCompat rootView, TabLayout alarmTab, AppCompatImageView closeImage, AppCompatImageView helpImage, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.alarmTab = alarmTab;
        this.closeImage = closeImage;
        this.helpImage = helpImage;
        this.viewPager = viewPager;
    }

    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached.
     */
    public static ActivityAlarmMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflation always passes false for attaching, and the view is added to parent afterwards only
     * when attachToParent is true. parent therefore only supplies layout params to the inflater.
     * Passing true with a null parent throws a NullPointerException at addView.
     */
    public static ActivityAlarmMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_alarm_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * IDs are tried in a fixed order, and id is reassigned just before each lookup, so on failure
     * the message names the first missing view. Example: if alarm_tab is found but img_close is
     * not, id is R.id.img_close when the throw is reached. The root cast only happens on success
     * and throws ClassCastException if rootView is not a LinearLayoutCompat.
     */
    public static ActivityAlarmMainBinding bind(View rootView) {
        int id = R.id.alarm_tab;
        TabLayout alarmTab = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.alarm_tab);
        if (alarmTab != null) {
            id = R.id.img_close;
            AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_close);
            if (closeImage != null) {
                id = R.id.img_help;
                AppCompatImageView helpImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_help);
                if (helpImage != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                    if (viewPager != null) {
                        return new ActivityAlarmMainBinding((LinearLayoutCompat) rootView, alarmTab, closeImage, helpImage, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
