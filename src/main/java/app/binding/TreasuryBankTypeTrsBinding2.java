/*
 * Connects a form layout to a TreasuryBankTypeTrsViewModel through Android data binding. The
 * constructor maps the inflated tree into a 22-slot array, passes typed views to the parent
 * binding, and creates four click listeners, each given this object as callback and a position
 * from 1 to 4. executeBindings, driven by dirty bits set in invalidateAll and setViewModel,
 * attaches those listeners to four input fields. onItemClick then calls the loader matching the
 * position on whatever view model is set at that moment. mDirtyFlags is read and written only
 * inside blocks synchronized on this object.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gheyas.cloud.R;

import listeners.PositionClickListener;
import viewmodel.treasury.TreasuryBankTypeTrsViewModel;

public class TreasuryBankTypeTrsBinding2 extends TreasuryBankTypeTrsBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Maps layout view IDs to slots in the array that mapBindings returns; e.g. R.id.edt_price
     * goes to slot 13, which the constructor casts to TextInputEditText for the parent. Slots 0 to
     * 4 do not appear in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_toolbar, 5);
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.img_more, 7);
        sViewsWithIds.put(R.id.txt_save, 8);
        sViewsWithIds.put(R.id.scroll_main, 9);
        sViewsWithIds.put(R.id.lay_customer, 10);
        sViewsWithIds.put(R.id.lay_cash_desc, 11);
        sViewsWithIds.put(R.id.lay_price, 12);
        sViewsWithIds.put(R.id.edt_price, 13);
        sViewsWithIds.put(R.id.lay_commission, 14);
        sViewsWithIds.put(R.id.edt_commission, 15);
        sViewsWithIds.put(R.id.lay_cost_center, 16);
        sViewsWithIds.put(R.id.lay_project, 17);
        sViewsWithIds.put(R.id.lay_tracking_code, 18);
        sViewsWithIds.put(R.id.edt_tracking_code, 19);
        sViewsWithIds.put(R.id.receipt_page_detail_cash_desc_description_layout, 20);
        sViewsWithIds.put(R.id.edt_summery, 21);
    }
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidate; starting at -1 sets every bit,
     * so hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The number in each listener's name is the position it is created with; executeBindings pairs
     * 1 with titleInput, 2 with nameInput, 3 with shortNameInput and 4 with amountInput.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public TreasuryBankTypeTrsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, slots 0 to 21: the five slots 0 to 4 plus the seventeen table
        // entries 5 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private TreasuryBankTypeTrsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.ScrollView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        this.nameInput.setTag(null);
        this.shortNameInput.setTag(null);
        this.titleInput.setTag(null);
        this.amountInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        // Sets bit 0x2, replacing the initial -1, and schedules executeBindings, which attaches
        // the four listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so an earlier 0x1 from setViewModel is replaced;
                // nothing is lost because executeBindings acts on 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that writers use, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TreasuryBankTypeTrsViewModel ViewModel) {
        // The field is read again on every click, so no listener needs re-attaching; setting null
        // makes later clicks do nothing.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings acts on 0x2 alone, so this rebind leaves
            // the listeners unchanged: flags 0x0 become 0x1, and 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set while the update runs is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: right after construction the flags are 0x2, setViewModel makes them 0x3,
        // and 0x3 & 0x2 is 0x2, so all four listeners are attached and the flags are back to 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nameInput.setOnClickListener(mCallback2);
            this.shortNameInput.setOnClickListener(mCallback3);
            this.titleInput.setOnClickListener(mCallback1);
            this.amountInput.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
                boolean viewModelLoadCostCenters2Boolean = false;
                TreasuryBankTypeTrsViewModel viewModelLoadCostCenters1 = viewModel;
                boolean viewModelLoadCostCenters1JavaLangObjectNull = false;
                boolean viewModelLoadBanks1JavaLangObjectNull = false;
                TreasuryBankTypeTrsViewModel viewModelLoadBanks1 = viewModel;
                boolean viewModelLoadCustomers1JavaLangObjectNull = false;
                TreasuryBankTypeTrsViewModel viewModelLoadCustomers1 = viewModel;

        switch(position) {
            case 1: {

                viewModelLoadCustomers1JavaLangObjectNull = (viewModelLoadCustomers1) != (null);
                if (viewModelLoadCustomers1JavaLangObjectNull) {



                    viewModelLoadCustomers1.loadCustomers();
                }
                break;
            }
            case 2: {

                viewModelLoadBanks1JavaLangObjectNull = (viewModelLoadBanks1) != (null);
                if (viewModelLoadBanks1JavaLangObjectNull) {



                    viewModelLoadBanks1.loadBanks();
                }
                break;
            }
            case 3: {

                viewModelLoadCostCenters1JavaLangObjectNull = (viewModelLoadCostCenters1) != (null);
                if (viewModelLoadCostCenters1JavaLangObjectNull) {




                    // Positions 3 and 4 call the same loader and differ only in this flag: true
                    // for the shortNameInput listener, false for the amountInput listener.
                    viewModelLoadCostCenters2Boolean = true;

                    viewModelLoadCostCenters1.loadCostCenters(viewModelLoadCostCenters2Boolean);
                }
                break;
            }
            case 4: {

                viewModelLoadCostCenters1JavaLangObjectNull = (viewModelLoadCostCenters1) != (null);
                if (viewModelLoadCostCenters1JavaLangObjectNull) {




                    viewModelLoadCostCenters2Boolean = false;

                    viewModelLoadCostCenters1.loadCostCenters(viewModelLoadCostCenters2Boolean);
                }
                break;
            }
        }
    }

    /**
     * Variable id 1 is the layout's only variable, viewModel (the id setViewModel notifies).
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable; a value
        // that is not a TreasuryBankTypeTrsViewModel throws ClassCastException, while null is
        // accepted and clears the view model.
        if (1 == variableId) {
            setViewModel((TreasuryBankTypeTrsViewModel) variable);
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
