package dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.fullmodulelist.FullModuleItemListModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

import app.helpers.ReflectionMapper;

/**
 * Single-choice list dialog. Each item is shown by its Name; a pick writes the Name into the
 * target view (when it is a text view), keeps the Code in the target's tag and hands the picked
 * item to the listener.
 */
public class SelectionDialog {

    /**
     * Receives the raw item that was picked.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(Object item);
    }

    private static SelectionDialog instance;

    public static synchronized SelectionDialog getInstance() {
        if (instance == null) {
            instance = new SelectionDialog();
        }
        return instance;
    }

    public void show(Context context, List<?> items, View target, String title) {
        show(context, items, target, title, null);
    }

    /**
     * target may be null; then only the listener learns of the pick.
     */
    public void show(Context context, List<?> items, View target, String title, OnItemSelectedListener listener) {
        List<FullModuleItemListModel> models = ReflectionMapper.getInstance().convertList(items, FullModuleItemListModel.class);
        CharSequence[] names = new CharSequence[models.size()];
        for (int i = 0; i < models.size(); i++) {
            String name = models.get(i) == null ? null : models.get(i).getName();
            names[i] = name == null ? "" : name;
        }
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setItems(names, (dialog, which) -> onPicked(items, models, which, target, listener))
                .show();
    }

    private static void onPicked(List<?> items, List<FullModuleItemListModel> models, int which, View target,
                                 OnItemSelectedListener listener) {
        FullModuleItemListModel model = models.get(which);
        if (target != null && model != null) {
            target.setTag(model.getCode());
            if (target instanceof TextView) {
                ((TextView) target).setText(model.getName());
            }
        }
        if (listener != null) {
            listener.onItemSelected(items.get(which));
        }
    }
}
