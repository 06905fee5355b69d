package base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Handler;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BottomSheetAdapter;
import app.adapters.HelpDocumentAdapter;
import app.adapters.TwoLineItemAdapter;
import app.helpers.ConvertUtils;
import app.helpers.ReflectionMapper;
import app.helpers.ViewHelper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.HelpService;

import com.gheyas.cloud.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import common.AppEnums;
import common.NumberFormatWatcher;

import constants.StaticManagerCloud;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import listeners.BottomSheetClickListener;

import models.CheckedModel;
import models.ItemModel;
import models.HelpDocumentModel;
import models.HelpDocumentParamModel;
import models.UserModel;
import models.general.BottomSheetModel;
import models.general.DeviceDetailsModel;
import models.general.DynamicViewId;
import models.general.ExportReportFileModel;
import models.general.ExportReportReqModel;
import models.general.RecentActivityModel;

import permission.ItemActionListener;
import permission.FilePickerListener;
import permission.ImagePickCallback;
import permission.ItemClickListener;
import permission.PermissionCallback;
import timer.TimerListener;

import retrofit2.Call;
import retrofit2.Response;

import settings.SettingsStore;

import utils.AppHelper;

import view.general.InternetErrorActivity;

/**
 * Base of every screen. It holds the three services injected into all screens, binds views to
 * model properties by name (setViewModelText / setViewModelTag, then setModelToView and
 * setViewToModel), and offers the shared UI helpers: the wait dialog, required-field checks, the
 * help list, file export (show/print, share, save), bottom sheets and dynamic inputs.
 */
public abstract class BaseActivity extends HiltComponentActivity {

    private static final String TAG = "BaseActivity";

    /**
     * Request code of the barcode scan started by loadBarcode; it is the request code the
     * scanner's result parser checks (the ZXing scan intent's).
     */
    public static final int BARCODE_REQUEST_CODE = 0x0000c0de;
    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    /**
     * Written by ActivityFieldInjector, so package-visible.
     */
    @Inject
    GeneralApi generalService;
    @Inject
    SettingsStore prefManagerCloud;
    @Inject
    HelpService seyaghService;

    private Dialog waitDialog;

    /**
     * View-to-property bindings in registration order. Views are held weakly, so bindings of views
     * that are gone (for example of a destroyed fragment) drop out by themselves.
     */
    private final List<ModelBinding> modelBindings = new ArrayList<>();
    private final WeakHashMap<ViewGroup, View> errorViews = new WeakHashMap<>();
    private final WeakHashMap<EditText, Boolean> currencyFields = new WeakHashMap<>();

    private PermissionCallback pendingPermissionCallback;
    private Runnable pendingInternetAction;

    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionsResult);

    private ImagePickCallback pendingImageCallback;
    private FilePickerListener pendingFileListener;

    private final ActivityResultLauncher<String> fileLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onFileResult);

    private final ActivityResultLauncher<String> pictureLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPictureResult);

    private final ActivityResultLauncher<Intent> internetLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onInternetResult);

    /**
     * Wraps the context so the font set up with ViewPump at start-up applies to inflated views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        if (waitDialog != null && waitDialog.isShowing())
            waitDialog.dismiss();
        waitDialog = null;
        super.onDestroy();
    }

    // ---------------------------------------------------------------------------------------
    // Wait dialog, keyboard, focus
    // ---------------------------------------------------------------------------------------

    /**
     * Shows or hides a non-cancelable progress dialog. Calls are idempotent, and nothing is shown
     * once the activity is finishing.
     */
    public void showWait(boolean show) {
        if (show) {
            if (isFinishing() || isDestroyed())
                return;
            if (waitDialog == null) {
                ProgressBar progressBar = new ProgressBar(this);
                progressBar.setIndeterminate(true);
                progressBar.setContentDescription(getString(R.string.wait));
                waitDialog = new Dialog(this);
                waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                waitDialog.setContentView(progressBar);
                waitDialog.setCancelable(false);
                waitDialog.setCanceledOnTouchOutside(false);
                Window window = waitDialog.getWindow();
                if (window != null)
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            if (!waitDialog.isShowing())
                waitDialog.show();
        } else if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public void hideKeyboard() {
        AppHelper.hideKeyboard(this);
    }

    /**
     * Shows (true) or hides (false) the soft keyboard for the focused view of the activity.
     */
    public static void keyboardStatus(Activity activity, boolean show) {
        if (activity == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        View focused = activity.getCurrentFocus();
        if (show) {
            if (focused != null)
                imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        } else {
            View view = focused != null ? focused : activity.getWindow().getDecorView();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Moves the focus to the view; an edit field also gets its cursor at the end and the keyboard.
     */
    public void focusView(View view) {
        if (view == null)
            return;
        view.requestFocus();
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            setTextSelection(editText, getText(editText));
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Puts the cursor after the given text, clamped to the field's current length.
     */
    public void setTextSelection(EditText editText, String text) {
        if (editText == null || editText.getText() == null)
            return;
        int length = text == null ? 0 : text.length();
        editText.setSelection(Math.max(0, Math.min(length, editText.getText().length())));
    }

    /**
     * The field's text as typed, or "" when it has none.
     */
    public String getText(EditText editText) {
        if (editText == null || editText.getText() == null)
            return "";
        return editText.getText().toString();
    }

    /**
     * The root of the layout set with setContentView, or the content frame when there is none.
     */
    public View getRootView() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null)
            return getWindow().getDecorView();
        if (content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup)
            return content.getChildAt(0);
        return content;
    }

    /**
     * Hides the keyboard and closes the screen without a result.
     */
    public void closeActivity() {
        hideKeyboard();
        finish();
    }

    /**
     * Closes every activity of the app's task.
     */
    public void exitApplication() {
        hideKeyboard();
        finishAffinity();
    }

    // ---------------------------------------------------------------------------------------
    // Fonts, images and number fields
    // ---------------------------------------------------------------------------------------

    /**
     * Applies the app font (SettingsStore.getFontPath, an asset path) to the view and, for a
     * group, to every view inside it. Text styles such as bold are kept.
     */
    public void changeFont(View view) {
        if (view == null)
            return;
        Typeface typeface = getAppTypeface();
        if (typeface != null)
            applyFont(view, typeface);
    }

    private Typeface getAppTypeface() {
        String path = prefManagerCloud != null ? prefManagerCloud.getFontPath() : StaticManagerCloud.selectedFont;
        if (path == null || path.isEmpty())
            return null;
        synchronized (TYPEFACES) {
            if (!TYPEFACES.containsKey(path)) {
                Typeface typeface = null;
                try {
                    typeface = Typeface.createFromAsset(getAssets(), path);
                } catch (RuntimeException e) {
                    Log.e(TAG, "font not found: " + path);
                }
                TYPEFACES.put(path, typeface);
            }
            return TYPEFACES.get(path);
        }
    }

    private void applyFont(View view, Typeface typeface) {
        if (view instanceof TextInputLayout)
            ((TextInputLayout) view).setTypeface(typeface);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            textView.setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                applyFont(group.getChildAt(i), typeface);
        }
    }

    /**
     * Removes the padding a placeholder icon had, so a loaded picture fills the view.
     */
    public void unPaddedView(View view) {
        if (view != null)
            ViewHelper.getInstance().clearPadding(view);
    }

    /**
     * A circular drawable of the bitmap, or null for no bitmap.
     */
    public Drawable getRoundedBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        drawable.setCircular(true);
        drawable.setAntiAlias(true);
        return drawable;
    }

    /**
     * Shows an amount with thousands separators. An edit field also keeps that format while the
     * user types (the watcher is added once per field); a plain text view is reformatted once,
     * so call it after the value is set. Text that is not a number is left as it is.
     */
    public void correctCurrency(TextView view) {
        if (view == null)
            return;
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            if (!currencyFields.containsKey(editText)) {
                currencyFields.put(editText, Boolean.TRUE);
                editText.addTextChangedListener(new NumberFormatWatcher(editText));
            }
            String text = getText(editText);
            String formatted = NumberFormatWatcher.format(text);
            if (!formatted.equals(text))
                editText.setText(formatted);
            return;
        }
        String text = view.getText() == null ? "" : view.getText().toString().trim();
        if (text.isEmpty())
            return;
        try {
            view.setText(ConvertUtils.getInstance().formatNumber(ConvertUtils.getInstance().normalizeDigits(text)));
        } catch (RuntimeException e) {
            // not a number: the text stays as it is
        }
    }

    // ---------------------------------------------------------------------------------------
    // Required fields and errors
    // ---------------------------------------------------------------------------------------

    /**
     * The TextInputLayout that wraps the field, or null when it has none.
     */
    public TextInputLayout getTextLayout(EditText editText) {
        if (editText == null)
            return null;
        ViewParent parent = editText.getParent();
        // The field sits in the layout's input frame, so the layout is at most a few levels up.
        for (int depth = 0; parent != null && depth < 3; depth++) {
            if (parent instanceof TextInputLayout)
                return (TextInputLayout) parent;
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Marks every empty field (blank text) with the required-field error and clears the error of
     * the filled ones. When one is empty, the first empty field gets the focus and, if scrollView
     * is a scroll view, is scrolled into view. Returns true when all fields are filled.
     */
    public boolean checkField(List<? extends EditText> fields, View scrollView) {
        boolean valid = true;
        EditText firstEmpty = null;
        if (fields != null) {
            for (EditText field : fields) {
                if (field == null)
                    continue;
                if (getText(field).trim().isEmpty()) {
                    valid = false;
                    setFieldError(field, getString(R.string.required_field));
                    if (firstEmpty == null)
                        firstEmpty = field;
                } else {
                    setFieldError(field, null);
                }
            }
        }
        if (firstEmpty != null)
            scrollToField(firstEmpty, scrollView);
        return valid;
    }

    /**
     * checkField for one field.
     */
    public boolean checkField(EditText field, View scrollView) {
        List<EditText> fields = new ArrayList<>();
        fields.add(field);
        return checkField(fields, scrollView);
    }

    private void setFieldError(EditText field, String error) {
        TextInputLayout layout = getTextLayout(field);
        if (layout != null) {
            layout.setErrorEnabled(error != null);
            layout.setError(error);
        } else {
            field.setError(error);
        }
    }

    private void scrollToField(EditText field, View scrollView) {
        field.requestFocus();
        if (!(scrollView instanceof ScrollView) && !(scrollView instanceof NestedScrollView))
            return;
        int top = 0;
        View view = field;
        while (view != null && view != scrollView) {
            top += view.getTop();
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        if (view == scrollView) {
            final int y = top;
            if (scrollView instanceof ScrollView)
                scrollView.post(() -> ((ScrollView) scrollView).smoothScrollTo(0, y));
            else
                scrollView.post(() -> ((NestedScrollView) scrollView).smoothScrollTo(0, y));
        }
    }

    /**
     * Shows the message of the error kind (or the given message) over the container's content,
     * replacing any error already shown there.
     */
    public void showErrorDialog(AppEnums.ErrorKind errorKind, ViewGroup container, String message) {
        if (container == null)
            return;
        hideError(container);
        String text = message;
        if (text == null || text.isEmpty())
            text = getErrorText(errorKind);

        FrameLayout errorView = new FrameLayout(this);
        MaterialTextView textView = new MaterialTextView(this);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        errorView.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        changeFont(errorView);

        container.addView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        errorView.bringToFront();
        errorViews.put(container, errorView);
    }

    private String getErrorText(AppEnums.ErrorKind errorKind) {
        if (errorKind == AppEnums.ErrorKind.NoItem)
            return getString(R.string.no_item_found);
        return getString(R.string.error);
    }

    /**
     * Removes the error that showErrorDialog put in the container, if any.
     */
    public void hideError(ViewGroup container) {
        if (container == null)
            return;
        View errorView = errorViews.remove(container);
        if (errorView != null)
            container.removeView(errorView);
    }

    // ---------------------------------------------------------------------------------------
    // View <-> model bindings
    // ---------------------------------------------------------------------------------------

    private static final class ModelBinding {
        final WeakReference<View> view;
        final String name;
        final boolean tagBinding;

        ModelBinding(View view, String name, boolean tagBinding) {
            this.view = new WeakReference<>(view);
            this.name = name;
            this.tagBinding = tagBinding;
        }
    }

    /**
     * Binds the view's text (a check box's checked state) to the model property of that name,
     * for example "Code" or "codeSanad". A second call for the same view replaces the first.
     */
    public void setViewModelText(View view, String name) {
        bindView(view, name, false);
    }

    /**
     * Binds the view's tag, which holds a picked value such as a code, to the model property of
     * that name. A view may have both a text and a tag binding.
     */
    public void setViewModelTag(View view, String name) {
        bindView(view, name, true);
    }

    private void bindView(View view, String name, boolean tagBinding) {
        if (view == null)
            return;
        Iterator<ModelBinding> iterator = modelBindings.iterator();
        while (iterator.hasNext()) {
            ModelBinding binding = iterator.next();
            View bound = binding.view.get();
            if (bound == null || (bound == view && binding.tagBinding == tagBinding))
                iterator.remove();
        }
        if (name != null && !name.isEmpty())
            modelBindings.add(new ModelBinding(view, name, tagBinding));
    }

    /**
     * Fills the bound views from the model: a text binding sets the text (a check box's checked
     * state), a tag binding sets the tag. Properties the model does not have are skipped.
     */
    public void setModelToView(Object model) {
        if (model == null)
            return;
        for (ModelBinding binding : liveBindings()) {
            View view = binding.view.get();
            Object value = readProperty(model, binding.name);
            if (value == NO_VALUE)
                continue;
            if (binding.tagBinding)
                view.setTag(value);
            if (view instanceof CompoundButton) {
                Object checked = convert(value, boolean.class);
                if (checked != NO_VALUE)
                    ((CompoundButton) view).setChecked((Boolean) checked);
            } else if (!binding.tagBinding && view instanceof TextView) {
                ((TextView) view).setText(toText(value));
            }
        }
    }

    /**
     * Same as setModelToView; the name used by the treasury screens.
     */
    public void setModelToViews(Object model) {
        setModelToView(model);
    }

    /**
     * Builds a new model of the class from the bound views: text bindings give the text (a check
     * box its checked state), tag bindings give the tag when one is set. Text is converted to the
     * property's type ("1,250" or Persian digits to a number); values that do not convert, and
     * empty numbers, leave the property at its default. Returns null when the class cannot be
     * created.
     */
    public <T> T setViewToModel(Class<T> modelClass) {
        T model = newInstance(modelClass);
        if (model == null)
            return null;
        Map<String, Object> values = new LinkedHashMap<>();
        List<ModelBinding> bindings = liveBindings();
        for (ModelBinding binding : bindings) {
            if (!binding.tagBinding)
                values.put(binding.name, readView(binding.view.get(), false));
        }
        // A picked value in a tag wins over a text bound to the same name.
        for (ModelBinding binding : bindings) {
            if (binding.tagBinding) {
                Object value = readView(binding.view.get(), true);
                if (value != null)
                    values.put(binding.name, value);
            }
        }
        for (Map.Entry<String, Object> entry : values.entrySet())
            writeProperty(model, entry.getKey(), entry.getValue());
        return model;
    }

    /**
     * Same as setViewToModel; the name used by the cheque book screen.
     */
    public <T> T setViewToModelOld(Class<T> modelClass) {
        return setViewToModel(modelClass);
    }

    /**
     * A JSON object with the value under the key, for example {"models": {...}}.
     */
    public JsonObject customJsonObject(String key, Object value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add(key, new Gson().toJsonTree(value));
        return jsonObject;
    }

    private List<ModelBinding> liveBindings() {
        List<ModelBinding> live = new ArrayList<>();
        Iterator<ModelBinding> iterator = modelBindings.iterator();
        while (iterator.hasNext()) {
            ModelBinding binding = iterator.next();
            if (binding.view.get() == null)
                iterator.remove();
            else
                live.add(binding);
        }
        return live;
    }

    private static Object readView(View view, boolean tagBinding) {
        if (view instanceof CompoundButton)
            return ((CompoundButton) view).isChecked();
        if (tagBinding)
            return view.getTag();
        if (view instanceof TextView)
            return ((TextView) view).getText() == null ? "" : ((TextView) view).getText().toString();
        return view.getTag();
    }

    private static String toText(Object value) {
        if (value == null)
            return "";
        if (value instanceof Double || value instanceof Float) {
            double number = ((Number) value).doubleValue();
            if (Double.isNaN(number) || Double.isInfinite(number))
                return String.valueOf(value);
            return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
        }
        if (value instanceof BigDecimal)
            return ((BigDecimal) value).stripTrailingZeros().toPlainString();
        return String.valueOf(value);
    }

    /**
     * Marks a property that the model does not have or a value that does not convert.
     */
    private static final Object NO_VALUE = new Object();

    private static <T> T newInstance(Class<T> modelClass) {
        if (modelClass == null)
            return null;
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + modelClass.getName() + ": " + e);
            return null;
        }
    }

    /**
     * The field of that name in the class or a superclass; a name written as a getter
     * ("getFinalPriceMoainCode") also finds the field it reads.
     */
    private static Field findField(Class<?> type, String name) {
        for (String candidate : new String[]{name, stripAccessorPrefix(name)}) {
            if (candidate == null)
                continue;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(candidate);
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        return field;
                    }
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
        return null;
    }

    private static String stripAccessorPrefix(String name) {
        if (name.length() > 3 && name.startsWith("get") && Character.isUpperCase(name.charAt(3)))
            return name.substring(3);
        if (name.length() > 2 && name.startsWith("is") && Character.isUpperCase(name.charAt(2)))
            return name.substring(2);
        return null;
    }

    private static String capitalize(String name) {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    private static Object readProperty(Object model, String name) {
        Field field = findField(model.getClass(), name);
        try {
            if (field != null)
                return field.get(model);
            for (String getter : new String[]{name, "get" + capitalize(name), "is" + capitalize(name)}) {
                try {
                    Method method = model.getClass().getMethod(getter);
                    if (method.getReturnType() != void.class)
                        return method.invoke(model);
                } catch (NoSuchMethodException ignored) {
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot read " + name + ": " + e);
        }
        return NO_VALUE;
    }

    private static void writeProperty(Object model, String name, Object value) {
        try {
            Field field = findField(model.getClass(), name);
            if (field != null) {
                if (Modifier.isFinal(field.getModifiers()))
                    return;
                Object converted = convert(value, field.getType());
                if (converted != NO_VALUE)
                    field.set(model, converted);
                return;
            }
            String setter = "set" + capitalize(name);
            for (Method method : model.getClass().getMethods()) {
                if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                    Object converted = convert(value, method.getParameterTypes()[0]);
                    if (converted != NO_VALUE) {
                        method.invoke(model, converted);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot write " + name + ": " + e);
        }
    }

    /**
     * Converts a view value (text, tag or checked state) to the property type, or NO_VALUE.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Class<?> type) {
        if (value == null)
            return type.isPrimitive() ? NO_VALUE : null;
        if (!type.isPrimitive() && type.isInstance(value))
            return value;
        if (type == String.class || type == CharSequence.class)
            return value.toString();
        String text = value.toString().trim();
        if (type == boolean.class || type == Boolean.class) {
            if (value instanceof Boolean)
                return value;
            if (text.equalsIgnoreCase("true") || text.equals("1"))
                return Boolean.TRUE;
            if (text.equalsIgnoreCase("false") || text.equals("0"))
                return Boolean.FALSE;
            return NO_VALUE;
        }
        if (type.isEnum()) {
            try {
                return Enum.valueOf((Class<Enum>) type, text);
            } catch (IllegalArgumentException e) {
                return NO_VALUE;
            }
        }
        String number = ConvertUtils.getInstance().normalizeDigits(text)
                .replace(",", "").replace("\u066b", ".").replace(" ", "");
        if (number.isEmpty())
            return NO_VALUE;
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(number);
        } catch (NumberFormatException e) {
            return NO_VALUE;
        }
        if (type == long.class || type == Long.class)
            return decimal.longValue();
        if (type == int.class || type == Integer.class)
            return decimal.intValue();
        if (type == short.class || type == Short.class)
            return decimal.shortValue();
        if (type == byte.class || type == Byte.class)
            return decimal.byteValue();
        if (type == double.class || type == Double.class)
            return decimal.doubleValue();
        if (type == float.class || type == Float.class)
            return decimal.floatValue();
        if (type == BigDecimal.class)
            return decimal;
        return NO_VALUE;
    }

    /**
     * Clears a field for a new entry: its text (a check box is unchecked), its picked value in the
     * tag and its error.
     */
    public void resetView(View view) {
        if (view == null)
            return;
        if (view instanceof CompoundButton)
            ((CompoundButton) view).setChecked(false);
        else if (view instanceof TextView)
            ((TextView) view).setText("");
        view.setTag(null);
        if (view instanceof EditText)
            setFieldError((EditText) view, null);
    }

    /**
     * Puts the first item of the list into a combo field: its name as the text and its code in
     * the tag. An empty list leaves the field as it is.
     */
    public void setFirstListToCombo(View view, List<?> list) {
        if (view == null || list == null || list.isEmpty() || list.get(0) == null)
            return;
        ItemModel first = ReflectionMapper.getInstance().convertObject(list.get(0), ItemModel.class);
        if (first == null)
            return;
        if (view instanceof TextView)
            ((TextView) view).setText(first.getName());
        view.setTag(first.getCode());
    }

    // ---------------------------------------------------------------------------------------
    // Check rows and chips
    // ---------------------------------------------------------------------------------------

    /**
     * Receives the items after the chip selection dialog is confirmed, with their checked flags
     * updated.
     */
    public interface ChipSelectListener {
        void onChipsSelected(List<CheckedModel> items);
    }

    /**
     * Shows a read-only check row (an icon and a label) as on or off: a check icon and the full
     * label when on, a cross icon and a faded label when off.
     */
    public void setEnableCheckBoxView(ImageView image, TextView text, boolean enabled) {
        if (image != null) {
            Drawable drawable = enabled
                    ? ViewHelper.getInstance().getTintedDrawable(this, R.drawable.check_circle, R.color.selected_color)
                    : ViewHelper.getInstance().getTintedDrawable(this, R.drawable.close_circle, R.color.black);
            image.setImageDrawable(drawable);
        }
        if (text != null)
            text.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * The direct children of the view, in order; none when it is not a group.
     */
    public View[] getSubViewFromView(View view) {
        if (!(view instanceof ViewGroup))
            return new View[0];
        ViewGroup group = (ViewGroup) view;
        View[] children = new View[group.getChildCount()];
        for (int i = 0; i < children.length; i++)
            children[i] = group.getChildAt(i);
        return children;
    }

    /**
     * Shows one chip per checked item. Read-only chips only show the name; otherwise each chip has
     * a close icon that unchecks its item and removes the chip. A chip click or close goes to the
     * listener with the item.
     */
    public void setSelectedChip(ChipGroup chipGroup, boolean readOnly, List<CheckedModel> items,
                                ItemClickListener listener) {
        if (chipGroup == null)
            return;
        chipGroup.removeAllViews();
        if (items == null)
            return;
        for (CheckedModel item : items) {
            if (item == null || !item.isChecked())
                continue;
            Chip chip = new Chip(this);
            chip.setText(item.getName());
            chip.setTag(item);
            chip.setCheckable(false);
            chip.setCloseIconVisible(!readOnly);
            if (!readOnly) {
                chip.setOnCloseIconClickListener(v -> {
                    item.setChecked(false);
                    chipGroup.removeView(chip);
                    if (listener != null)
                        listener.onItemClick(item);
                });
            }
            if (listener != null)
                chip.setOnClickListener(v -> listener.onItemClick(item));
            chipGroup.addView(chip);
        }
        changeFont(chipGroup);
    }

    /**
     * The items of the chips the group shows, checked.
     */
    public List<CheckedModel> getSelectedChip(ChipGroup chipGroup) {
        List<CheckedModel> selected = new ArrayList<>();
        if (chipGroup == null)
            return selected;
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            Object tag = chipGroup.getChildAt(i).getTag();
            if (tag instanceof CheckedModel) {
                CheckedModel item = (CheckedModel) tag;
                item.setChecked(true);
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Lets the user check items in a multi-choice dialog. Confirm writes the choices into the
     * items, shows them as editable chips in the group and hands the items to the listener;
     * cancel changes nothing.
     */
    public void chipSelectDropDown(String title, ChipGroup chipGroup, List<CheckedModel> items,
                                   ChipSelectListener listener) {
        if (items == null || items.isEmpty())
            return;
        CharSequence[] names = new CharSequence[items.size()];
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            CheckedModel item = items.get(i);
            names[i] = item == null || item.getName() == null ? "" : item.getName();
            checked[i] = item != null && item.isChecked();
        }
        new MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) != null)
                            items.get(i).setChecked(checked[i]);
                    }
                    setSelectedChip(chipGroup, false, items, null);
                    if (listener != null)
                        listener.onChipsSelected(items);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // ---------------------------------------------------------------------------------------
    // Lists, sheets and dynamic inputs
    // ---------------------------------------------------------------------------------------

    /**
     * Shows the items as two-line rows (name over id or code) in the recycler. popupOptions adds a
     * "more" menu whose choice goes to actionListener; a row click goes to clickListener with the
     * caller's own item; a null placeholder hides the picture circle.
     */
    public void createTwoLineListRecycler(List<?> items, List<String> popupOptions, RecyclerView recyclerView,
                                          boolean clickable, Drawable placeholder, boolean showAccent,
                                          boolean showLabel, ItemActionListener actionListener,
                                          ItemClickListener clickListener) {
        if (recyclerView == null)
            return;
        if (recyclerView.getLayoutManager() == null)
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<?> rows = items != null ? items : new ArrayList<>();
        recyclerView.setAdapter(new TwoLineItemAdapter(rows, popupOptions, placeholder, clickable,
                showAccent, showLabel, actionListener, clickListener));
    }

    /**
     * Two-line rows without menu, picture or listeners.
     */
    public void createTwoLineListRecycler(List<?> items, RecyclerView recyclerView, boolean clickable,
                                          boolean showAccent, boolean showLabel) {
        createTwoLineListRecycler(items, null, recyclerView, clickable, null, showAccent, showLabel,
                null, null);
    }

    /**
     * Shows the items in a bottom sheet under the title, as rows or (circle) as a grid of round
     * icons. A tapped item hides the sheet and goes to the listener.
     */
    public void showBottomSheet(String title, List<BottomSheetModel> items, boolean circle,
                                BottomSheetClickListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, padding / 2, 0, padding);
        if (title != null && !title.isEmpty()) {
            MaterialTextView titleView = new MaterialTextView(this);
            titleView.setText(title);
            titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
            titleView.setPadding(padding, padding, padding, padding / 2);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(circle ? new GridLayoutManager(this, 4) : new LinearLayoutManager(this));
        recyclerView.setAdapter(new BottomSheetAdapter(items != null ? items : new ArrayList<>(), circle,
                listener, dialog));
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        changeFont(root);

        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Adds one input for a parameter to the parent and records it in the list (which is returned,
     * created when null): a check box (checked when the value's code is 1), a read-only combo field
     * (the value's name as text, its code in the tag; a click goes to the listener), a radio button
     * (see the other overload) or, for any other type, a text field with the value's name. The
     * record keeps the parameter name as extra data. An input the parent already had from an
     * earlier call (a recycled row) is replaced.
     */
    public List<DynamicViewId> createDynamicView(List<DynamicViewId> views, AppEnums.CtrlType ctrlType,
                                                 ViewGroup parent, String caption, ItemModel value,
                                                 String name, View.OnClickListener listener) {
        List<DynamicViewId> result = views != null ? views : new ArrayList<>();
        if (parent == null)
            return result;
        if (ctrlType == AppEnums.CtrlType.RadioGroup) {
            addRadioButton(result, parent, caption, false, listener, name);
            return result;
        }
        // A recycled row gets a fresh input instead of a second one.
        Iterator<DynamicViewId> iterator = result.iterator();
        while (iterator.hasNext()) {
            DynamicViewId old = iterator.next();
            if (old.getParentView() == parent && old.getViewType() != AppEnums.CtrlType.RadioGroup)
                iterator.remove();
        }
        parent.removeAllViews();

        View child;
        View added;
        if (ctrlType == AppEnums.CtrlType.CheckBox) {
            MaterialCheckBox checkBox = new MaterialCheckBox(this);
            checkBox.setText(caption);
            checkBox.setChecked(value != null && value.getCode() != null && value.getCode() == 1L);
            if (listener != null)
                checkBox.setOnClickListener(listener);
            child = checkBox;
            added = checkBox;
        } else {
            TextInputLayout layout = new TextInputLayout(this);
            layout.setHint(caption);
            TextInputEditText editText = new TextInputEditText(layout.getContext());
            if (value != null) {
                editText.setText(value.getName());
                if (ctrlType == AppEnums.CtrlType.Combo || ctrlType == AppEnums.CtrlType.ComboBox)
                    editText.setTag(value.getCode());
            }
            if (ctrlType == AppEnums.CtrlType.Combo || ctrlType == AppEnums.CtrlType.ComboBox) {
                // Picked from a list, not typed.
                editText.setFocusable(false);
                editText.setCursorVisible(false);
                editText.setOnClickListener(listener);
            }
            layout.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            child = editText;
            added = layout;
        }
        parent.addView(added, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        changeFont(added);

        DynamicViewId viewId = new DynamicViewId();
        viewId.setParentView(parent);
        viewId.setChildView(child);
        viewId.setViewType(ctrlType);
        viewId.setExtraData(name);
        result.add(viewId);
        return result;
    }

    /**
     * Adds a radio button with the caption to the radio group, checked or not; a click goes to the
     * listener. The list gets its record and is returned.
     */
    public List<DynamicViewId> createDynamicView(List<DynamicViewId> views, AppEnums.CtrlType ctrlType,
                                                 ViewGroup parent, String caption, ItemModel value,
                                                 boolean checked, View.OnClickListener listener) {
        List<DynamicViewId> result = views != null ? views : new ArrayList<>();
        if (parent == null)
            return result;
        if (ctrlType == AppEnums.CtrlType.RadioGroup) {
            addRadioButton(result, parent, caption, checked, listener, value);
            return result;
        }
        result = createDynamicView(result, ctrlType, parent, caption, value, caption, listener);
        return result;
    }

    /**
     * The same radio button, for screens that name the type with DynamicViewType.
     */
    public List<DynamicViewId> createDynamicView(List<DynamicViewId> views, AppEnums.DynamicViewType viewType,
                                                 ViewGroup parent, String caption, ItemModel value,
                                                 boolean checked, View.OnClickListener listener) {
        return createDynamicView(views, AppEnums.CtrlType.RadioGroup, parent, caption, value, checked, listener);
    }

    private void addRadioButton(List<DynamicViewId> result, ViewGroup parent, String caption, boolean checked,
                                View.OnClickListener listener, Object extraData) {
        MaterialRadioButton radioButton = new MaterialRadioButton(this);
        // A RadioGroup keeps one button checked only among buttons that have ids.
        radioButton.setId(View.generateViewId());
        radioButton.setText(caption);
        if (listener != null)
            radioButton.setOnClickListener(listener);
        if (parent instanceof RadioGroup)
            parent.addView(radioButton, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        else
            parent.addView(radioButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        if (checked) {
            if (parent instanceof RadioGroup)
                ((RadioGroup) parent).check(radioButton.getId());
            else
                radioButton.setChecked(true);
        }
        changeFont(radioButton);

        DynamicViewId viewId = new DynamicViewId();
        viewId.setParentView(parent);
        viewId.setChildView(radioButton);
        viewId.setViewType(AppEnums.CtrlType.RadioGroup);
        viewId.setExtraData(extraData);
        result.add(viewId);
    }

    // ---------------------------------------------------------------------------------------
    // Server helpers: help list, export, login model, recent screens
    // ---------------------------------------------------------------------------------------

    /**
     * Loads the help documents through HelpService and lists their titles in a bottom sheet; a
     * tapped title opens its page in the browser.
     */
    public void getHelpList() {
        if (seyaghService == null)
            return;
        seyaghService.getHelpDocumentList(new HelpDocumentParamModel())
                .enqueue(new BaseApiCallback<List<HelpDocumentModel>>(this) {
                    @Override
                    public void onSuccess(Call<List<HelpDocumentModel>> call, Response<List<HelpDocumentModel>> response) {
                        showHelpDocuments(response.body());
                    }

                    @Override
                    public void onError(Call<List<HelpDocumentModel>> call, Throwable t) {
                        showErrorMessage(t.getMessage());
                    }
                });
    }

    private void showHelpDocuments(List<HelpDocumentModel> documents) {
        if (isFinishing() || isDestroyed())
            return;
        if (documents == null || documents.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_item_found), Toast.LENGTH_SHORT).show();
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, padding / 2, 0, padding);
        MaterialTextView titleView = new MaterialTextView(this);
        titleView.setText(R.string.help);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setPadding(padding, padding, padding, padding / 2);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new HelpDocumentAdapter(documents, url -> {
            dialog.dismiss();
            openHttpLink(String.valueOf(url));
        }));
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        changeFont(root);
        dialog.setContentView(root);
        dialog.show();
    }

    private void showErrorMessage(String message) {
        if (isFinishing() || isDestroyed())
            return;
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.error)
                .setMessage(message == null || message.isEmpty() ? getString(R.string.operation_failed) : message)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    /**
     * Asks the server for the report as a Base64 file and hands it to openShareSave with the
     * file's format, name and action (show/print, share or save).
     */
    public void getExportReport(ExportReportReqModel request, ExportReportFileModel file) {
        if (generalService == null || file == null)
            return;
        generalService.getExportedReport(request).enqueue(new BaseApiCallback<String>(this) {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                byte[] bytes = null;
                try {
                    if (response.body() != null)
                        bytes = ConvertUtils.getInstance().decodeBase64(response.body());
                } catch (IllegalArgumentException e) {
                    Log.e(TAG, "bad report file: " + e.getMessage());
                }
                if (bytes == null || bytes.length == 0) {
                    showErrorMessage(getString(R.string.process_problem));
                    return;
                }
                openShareSave(bytes, file.getFileFormat(), file.getFileName(), file.getFileAction(),
                        AppEnums.StorageFolder.Temp);
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                showErrorMessage(t.getMessage());
            }
        });
    }

    /**
     * The login request for the user name and password, with this device's details.
     */
    public UserModel getLoginUser(String userName, String password) {
        UserModel userModel = new UserModel();
        userModel.setUser(userName);
        userModel.setPassword(password);

        DeviceDetailsModel device = new DeviceDetailsModel();
        device.setDeviceName(Build.MANUFACTURER + " " + Build.MODEL);
        device.setDeviceVersion(Build.VERSION.RELEASE);
        device.setDeviceType(AppEnums.DeviceType.Android);
        if (prefManagerCloud != null)
            device.setDeviceUniqueId(prefManagerCloud.getDeviceId());
        userModel.setRegistrationSystem(device);
        return userModel;
    }

    /**
     * Records the screen in the recent-screens list of the settings store.
     */
    public void setRecentActivity(String className, String caption, String formKey, String parameters) {
        if (prefManagerCloud != null)
            prefManagerCloud.addRecentActivity(new RecentActivityModel(className, caption, formKey, parameters));
    }

    // ---------------------------------------------------------------------------------------
    // Files: save, show/print, share
    // ---------------------------------------------------------------------------------------

    /**
     * Saves the bytes as "fileName.ext" in the storage folder and returns its Uri: a file Uri for
     * Save (the app reads it itself), otherwise a content Uri other apps may read (through the
     * app's FileProvider, "packageName.fileprovider", when it is declared). Null when nothing could
     * be written.
     */
    public Uri byteArrayToUri(byte[] bytes, AppEnums.FileFormat fileFormat, String fileName,
                              AppEnums.PrintAction printAction, AppEnums.StorageFolder storageFolder) {
        File file = writeFile(bytes, fileFormat, fileName, storageFolder);
        if (file == null)
            return null;
        if (printAction == AppEnums.PrintAction.Save)
            return Uri.fromFile(file);
        return getShareableUri(file);
    }

    /**
     * Saves the bytes, then shows the file (a PDF goes to the print service, which previews it; an
     * image opens in a viewer), shares it, or only reports it saved.
     */
    public void openShareSave(byte[] bytes, AppEnums.FileFormat fileFormat, String fileName,
                              AppEnums.PrintAction printAction, AppEnums.StorageFolder storageFolder) {
        File file = writeFile(bytes, fileFormat, fileName, storageFolder);
        if (file == null) {
            Toast.makeText(this, getString(R.string.displaying_file_error), Toast.LENGTH_SHORT).show();
            return;
        }
        AppEnums.PrintAction action = printAction != null ? printAction : AppEnums.PrintAction.Show;
        String mimeType = fileFormat != null ? fileFormat.getMimeType() : "*/*";
        switch (action) {
            case Show:
                if (fileFormat == AppEnums.FileFormat.Pdf)
                    printPdf(file);
                else
                    viewFile(getShareableUri(file), mimeType);
                break;
            case Share:
                shareFile(getShareableUri(file), mimeType);
                break;
            case Save:
                Toast.makeText(this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private File getStorageFolder(AppEnums.StorageFolder storageFolder) {
        // Temp is the only folder: the app's cache, which needs no storage permission.
        return new File(getCacheDir(), "temp");
    }

    private File writeFile(byte[] bytes, AppEnums.FileFormat fileFormat, String fileName,
                           AppEnums.StorageFolder storageFolder) {
        if (bytes == null || bytes.length == 0)
            return null;
        File folder = getStorageFolder(storageFolder);
        if (!folder.exists() && !folder.mkdirs())
            return null;
        String name = fileName == null || fileName.trim().isEmpty() ? "file" : fileName.trim();
        name = name.replace('/', '_').replace('\\', '_');
        if (fileFormat != null)
            name = name + "." + fileFormat.getExtension();
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file + ": " + e.getMessage());
            return null;
        }
    }

    private Uri getShareableUri(File file) {
        try {
            return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } catch (RuntimeException e) {
            // No FileProvider is declared for this folder: fall back to the plain file Uri.
            return Uri.fromFile(file);
        }
    }

    private void viewFile(Uri uri, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, getString(R.string.Application_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    private void shareFile(Uri uri, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, getString(R.string.Application_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    private void printPdf(File file) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            viewFile(getShareableUri(file), AppEnums.FileFormat.Pdf.getMimeType());
            return;
        }
        printManager.print(file.getName(), new PdfFileAdapter(file), null);
    }

    /**
     * Hands an existing PDF file to the print service as it is.
     */
    private static final class PdfFileAdapter extends PrintDocumentAdapter {
        private final File file;

        PdfFileAdapter(File file) {
            this.file = file;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(file.getName())
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build();
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal, WriteResultCallback callback) {
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                        return;
                    }
                    out.write(buffer, 0, read);
                }
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
                callback.onWriteFailed(e.getMessage());
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Links, network, permissions, barcode
    // ---------------------------------------------------------------------------------------

    /**
     * Opens the address in a browser; an address without a scheme gets "http://".
     */
    public void openHttpLink(String link) {
        if (link == null || link.trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.invalid_link), Toast.LENGTH_SHORT).show();
            return;
        }
        String url = link.trim();
        if (!url.matches("(?i)^[a-z][a-z0-9+.-]*://.*"))
            url = "http://" + url;
        openUrl(url);
    }

    /**
     * Opens the URL with the app that handles it.
     */
    public void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException | NullPointerException e) {
            Toast.makeText(this, getString(R.string.Application_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the action at once when the network is available. Otherwise InternetErrorActivity
     * opens, and the action runs when it returns after a successful retry.
     */
    public void checkInternet(Runnable onConnected) {
        if (AppHelper.getInstance().isNetworkAvailable(this)) {
            if (onConnected != null)
                onConnected.run();
            return;
        }
        pendingInternetAction = onConnected;
        internetLauncher.launch(new Intent(this, InternetErrorActivity.class));
    }

    /**
     * Lets the user pick a picture from the device, or remove the current one: the callback gets
     * the picked image scaled to fit StaticManagerCloud.maxWidth x maxHeight, null when removed,
     * or onFailure when the picture can't be read.
     */
    public void choosePicture(ImagePickCallback callback) {
        String[] choices = {getString(R.string.choose_picture), getString(R.string.delete)};
        new MaterialAlertDialogBuilder(this)
                .setItems(choices, (dialog, which) -> {
                    if (which == 0) {
                        pendingImageCallback = callback;
                        pictureLauncher.launch("image/*");
                    } else {
                        callback.onImagePicked(null);
                    }
                })
                .show();
    }

    private void onPictureResult(Uri uri) {
        ImagePickCallback callback = pendingImageCallback;
        pendingImageCallback = null;
        if (callback == null || uri == null)
            return;
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            Log.e("BaseActivity", "choosePicture", e);
        }
        if (bitmap == null) {
            callback.onFailure();
            return;
        }
        float scale = Math.min(1f, Math.min(StaticManagerCloud.maxWidth / bitmap.getWidth(),
                StaticManagerCloud.maxHeight / bitmap.getHeight()));
        if (scale < 1f)
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        callback.onImagePicked(bitmap);
    }

    /** Lets the user choose a file of any type; the listener gets its Uri, or onFailure when none. */
    public void fileChooser(FilePickerListener listener) {
        pendingFileListener = listener;
        fileLauncher.launch("*/*");
    }

    private void onFileResult(Uri uri) {
        FilePickerListener listener = pendingFileListener;
        pendingFileListener = null;
        if (listener == null)
            return;
        if (uri != null)
            listener.onFilePicked(uri);
        else
            listener.onFailure();
    }

    /** A one-shot timer on the main thread: onStart now, onFinish after delayMillis. */
    public void timerSet(TimerListener listener, int delayMillis) {
        listener.onStart();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onFinish, delayMillis);
    }

    private void onInternetResult(ActivityResult result) {
        Runnable action = pendingInternetAction;
        pendingInternetAction = null;
        if (result.getResultCode() == RESULT_OK && action != null)
            action.run();
    }

    /**
     * Asks for the permissions that are not granted yet, then calls onGranted when all are
     * granted and onDenied otherwise. Storage permissions are not asked for from Android 10 on,
     * where the platform no longer grants them to apps and the app's own folders need none.
     */
    public void permissionReq(List<String> permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (isStoragePermissionNotNeeded(permission))
                    continue;
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                    missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null)
                callback.onGranted();
            return;
        }
        pendingPermissionCallback = callback;
        permissionLauncher.launch(missing.toArray(new String[0]));
    }

    private static boolean isStoragePermissionNotNeeded(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission));
    }

    private void onPermissionsResult(Map<String, Boolean> results) {
        PermissionCallback callback = pendingPermissionCallback;
        pendingPermissionCallback = null;
        if (callback == null)
            return;
        boolean granted = results != null && !results.isEmpty();
        if (results != null) {
            for (Boolean value : results.values()) {
                if (value == null || !value) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted)
            callback.onGranted();
        else
            callback.onDenied();
    }

    /**
     * Starts a barcode scan for the activity the context is. The result comes back to its
     * onActivityResult under BARCODE_REQUEST_CODE with the scanned text in the "SCAN_RESULT" extra.
     */
    public static void loadBarcode(Context context) {
        if (!(context instanceof Activity))
            return;
        Activity activity = (Activity) context;
        Intent intent = new Intent(SCAN_ACTION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("PROMPT_MESSAGE", "");
        intent.putExtra("BEEP_ENABLED", true);
        try {
            activity.startActivityForResult(intent, BARCODE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.Application_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}
