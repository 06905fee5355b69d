/*
 * Data-binding class for a treasury cash form. Its constructor maps the layout's 21 views into an
 * array, hands them to the TreasuryCashTypeTrsBinding superclass and creates three click
 * listeners. executeBindings attaches those listeners to three text fields after invalidateAll.
 * Each click returns through onItemClick, which calls a loading method on the current view model.
 * dirtyFlags records pending work and is read and written under synchronized (this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import listeners.PositionClickListener;
import viewmodel.treasury.TreasuryCashTypeTrsViewModel;

public class TreasuryCashTypeBinding extends TreasuryCashTypeTrsBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 3 are not
     * listed, so those views (the root and three edit texts) are located through their binding
     * tags instead.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.main_toolbar, 4);
        VIEW_IDS.put(R.id.img_close, 5);
        VIEW_IDS.put(R.id.txt_title, 6);
        VIEW_IDS.put(R.id.img_more, 7);
        VIEW_IDS.put(R.id.txt_save, 8);
        VIEW_IDS.put(R.id.scroll_main, 9);
        VIEW_IDS.put(R.id.lay_customer, 10);
        VIEW_IDS.put(R.id.edt_customer, 11);
        VIEW_IDS.put(R.id.lay_cash_desc, 12);
        VIEW_IDS.put(R.id.lay_price, 13);
        VIEW_IDS.put(R.id.edt_price, 14);
        VIEW_IDS.put(R.id.lay_cost_center, 15);
        VIEW_IDS.put(R.id.lay_project, 16);
        VIEW_IDS.put(R.id.lay_tracking_code, 17);
        VIEW_IDS.put(R.id.edt_tracking_code, 18);
        VIEW_IDS.put(R.id.receipt_page_detail_cash_desc_description_layout, 19);
        VIEW_IDS.put(R.id.edt_summery, 20);
    }

    private final RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener callbackClose;
    @Nullable
    private final android.view.View.OnClickListener callbackFalse;
    @Nullable
    private final android.view.View.OnClickListener callbackTrue;
    private long dirtyFlags;

    public TreasuryCashTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, one more than the highest index, 20, in VIEW_IDS; null means the
        // layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
    }

    private TreasuryCashTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (TextInputEditText) bindings[11], (TextInputEditText) bindings[14], (TextInputEditText) bindings[3], (TextInputEditText) bindings[20], (TextInputEditText) bindings[18], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[7], (TextInputLayout) bindings[12], (TextInputLayout) bindings[15], (TextInputLayout) bindings[10], (TextInputLayout) bindings[13], (TextInputLayout) bindings[16], (TextInputLayout) bindings[17], (RelativeLayout) bindings[4], (TextInputLayout) bindings[19], (ScrollView) bindings[9], (MaterialTextView) bindings[8], (MaterialTextView) bindings[6]);
        // The -1 set here is overwritten by invalidateAll at the end of this constructor, leaving
        // only bit 2 pending.
        this.dirtyFlags = -1;
        // The tags are cleared once mapBindings has used them to find these views.
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.fifthEditText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The numbers 1, 2 and 3 passed here are the cases onItemClick switches on: 1 loads cash
        // desks, 2 loads cost centers with true, and 3 with false.
        this.callbackTrue = new PositionClickListener(this, 2);
        this.callbackFalse = new PositionClickListener(this, 3);
        this.callbackClose = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not |=, so any pending bit 1 is dropped and only the full-rebind
            // bit 2 remains.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void onItemClick(int position, View view) {
        // A null view model or an unknown position leaves the click with no effect.
        switch (position) {
            case 1:
                TreasuryCashTypeTrsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.loadCashDesks();
                    return;
                }
                return;
            case 2:
                TreasuryCashTypeTrsViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.loadCostCenters(true);
                    return;
                }
                return;
            case 3:
                TreasuryCashTypeTrsViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    viewModel3.loadCostCenters(false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 attaches the listeners, and bit 1 is cleared without work. For example, flags
        // 3 (view model set after invalidateAll) attach them, while flags 1 do nothing. The
        // listeners read mViewModel at click time, so a new view model needs no rebinding.
        if ((dirtyFlags & 2) != 0) {
            this.firstEditText.setOnClickListener(this.callbackClose);
            this.secondEditText.setOnClickListener(this.callbackTrue);
            this.fifthEditText.setOnClickListener(this.callbackFalse);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings to clear it.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable TreasuryCashTypeTrsViewModel ViewModel) {
        // Stores the view model that onItemClick reads, sets bit 1, notifies property id 1 and
        // schedules a rebind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Variable id 1 is the layout's only variable, viewModel (the id setViewModel notifies).
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((TreasuryCashTypeTrsViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * No observable field is tracked (local field count 0), so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
