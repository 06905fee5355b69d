package androidx.databinding;

import android.view.View;

import com.gheyas.cloud.R;

import app.binding.TreasuryBankTypeTrsBinding2;
import app.binding.TreasuryCashTypeBinding;
import app.binding.TreasurySaveArticleBinding;

/**
 * The app's data-binding mapper; DataBindingUtil creates it under this name. It turns an inflated
 * data-binding layout, whose root carries the tag "layout/&lt;name&gt;_0", into that layout's
 * binding class. Variable id 1 is the layouts' only variable, viewModel.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TAG_BANK_TYPE = "layout/fragment_treasury_bank_type_trs_0";
    private static final String TAG_CASH_TYPE = "layout/fragment_treasury_cash_type_trs_0";
    private static final String TAG_SAVE_ARTICLE = "layout/fragment_treasury_save_article_0";

    /**
     * Null for a layout that is not a data-binding layout of this app.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String expected;
        if (layoutId == R.layout.fragment_treasury_bank_type_trs) {
            expected = TAG_BANK_TYPE;
        } else if (layoutId == R.layout.fragment_treasury_cash_type_trs) {
            expected = TAG_CASH_TYPE;
        } else if (layoutId == R.layout.fragment_treasury_save_article) {
            expected = TAG_SAVE_ARTICLE;
        } else {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId)
                    + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_treasury_bank_type_trs) {
            return new TreasuryBankTypeTrsBinding2(component, view);
        } else if (layoutId == R.layout.fragment_treasury_cash_type_trs) {
            return new TreasuryCashTypeBinding(component, view);
        }
        return new TreasurySaveArticleBinding(component, view);
    }

    /**
     * No layout of this app binds several root views (merge), so there is nothing to map.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (TAG_BANK_TYPE.equals(tag)) {
            return R.layout.fragment_treasury_bank_type_trs;
        } else if (TAG_CASH_TYPE.equals(tag)) {
            return R.layout.fragment_treasury_cash_type_trs;
        } else if (TAG_SAVE_ARTICLE.equals(tag)) {
            return R.layout.fragment_treasury_save_article;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case 0:
                return "_all";
            case 1:
                return "viewModel";
            default:
                return null;
        }
    }
}
