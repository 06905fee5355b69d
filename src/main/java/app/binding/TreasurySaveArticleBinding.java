/*
 * Data-binding implementation for a save screen's layout, built on a generated base class that
 * declares the typed view fields. The public constructor asks ViewDataBinding.mapBindings to fill
 * a 16-slot array, using a static table that maps view ids to slot numbers. The private
 * constructor then hands each slot to the base constructor. A dirty-flag long, guarded by this
 * object's lock, records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without writing to any view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gheyas.cloud.R;

import viewmodel.treasury.TreasurySaveTrsArticleViewModel;

public class TreasurySaveArticleBinding extends FragmentTreasurySaveArticleBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 15, and slot 0 is
     * left for the root layout, which is why mapBindings is asked for 16 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.txt_save_title, 2);
        sViewsWithIds.put(R.id.txt_save, 3);
        sViewsWithIds.put(R.id.img_more, 4);
        sViewsWithIds.put(R.id.receipt_page_detail_date, 5);
        sViewsWithIds.put(R.id.edt_date, 6);
        sViewsWithIds.put(R.id.activity_pay_receive_save_description_lay, 7);
        sViewsWithIds.put(R.id.edt_description, 8);
        sViewsWithIds.put(R.id.card_document, 9);
        sViewsWithIds.put(R.id.lin_add_new_document, 10);
        sViewsWithIds.put(R.id.lin_add, 11);
        sViewsWithIds.put(R.id.activity_pay_receive_save_add_img, 12);
        sViewsWithIds.put(R.id.txt_document_title, 13);
        sViewsWithIds.put(R.id.txt_document_price, 14);
        sViewsWithIds.put(R.id.recycler_trs_article, 15);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * Passing null for the include table means that no included layouts are expected inside this
     * one.
     */
    public TreasurySaveArticleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    /**
     * The base constructor takes the views in its own declared order, so slot numbers appear out
     * of sequence. For example, slot 12 goes first and slot 1 seventh. A third argument of 0 says
     * that no observable fields are tracked.
     */
    private TreasurySaveArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Slot 0 holds the layout's outer LinearLayoutCompat, which has no entry in the id table.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag on the outer layout once it has been captured.
        this.mboundView0.setTag(null);
        // Tags the root view so that the binding can later be looked up from it.
        setRootTag(root);
        // Runs after field initialisers, so the all-ones starting value of mDirtyFlags is replaced
        // by 0x2 before a rebind is requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which executeBindings treats the same as any other non-zero value,
                // since it only clears the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the lock while reading mDirtyFlags, so it sees the value last written by invalidateAll
     * or executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only clears the dirty flags, so hasPendingBindings returns false afterwards. No view is
     * updated from the view model.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0x0L;
                return;
        }
    }

    /**
     * Only stores the reference, without marking anything dirty or requesting a rebind.
     * executeBindings reads nothing from it in any case.
     */
    @Override
    public void setViewModel(TreasurySaveTrsArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Variable id 1 is the layout's only variable, viewModel.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((TreasurySaveTrsArticleViewModel) variable);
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
