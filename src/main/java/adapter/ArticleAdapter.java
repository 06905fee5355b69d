/*
 * Builds a two-level list for one document: each outer row is one payment kind from getTrsTypes(),
 * and each row holds its own inner RecyclerView fed by a PayReceiveArticleAdapter with that kind's
 * articles. getItemCount and onBindViewHolder both read the kinds through types(), so a null model
 * or a null kind list gives zero rows instead of a crash. The same edit and delete listeners are
 * passed to every inner adapter, so a click on any article reaches the caller the same way
 * whatever its kind.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.api.PayReceiveArticleAdapter;
import app.binding.ItemTrsArticleSaveMainBinding;
import common.AppEnums;
import models.PayReceiveArticleViewModel;
import models.treasury.trs_model.TrsArticleTypeListModel;
import permission.ItemClickListener;

/**
 * One group per article kind of a pay/receive document (cash, POS, cheque, income, cost), in the
 * order of getTrsTypes(). Each group shows the kind's icon and label over its articles, whose
 * edit and delete actions go to the two listeners.
 */
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleTypeViewHolder> {

    /**
     * Read again on every call rather than copied, so changes to the model show once the adapter
     * is notified.
     */
    private final TrsArticleTypeListModel articleTypes;
    private final ItemClickListener editListener;
    private final ItemClickListener deleteListener;

    public ArticleAdapter(TrsArticleTypeListModel articleTypes, ItemClickListener editListener,
                          ItemClickListener deleteListener) {
        this.articleTypes = articleTypes;
        this.editListener = editListener;
        this.deleteListener = deleteListener;
    }

    /**
     * Never returns null: a missing model or kind list becomes a new empty list. That makes
     * getItemCount 0, so onBindViewHolder is never asked for a position.
     */
    private List<AppEnums.PaymentType> types() {
        List<AppEnums.PaymentType> types = articleTypes == null ? null : articleTypes.getTrsTypes();
        return types == null ? new ArrayList<>() : types;
    }

    /**
     * The articles of one kind; POS articles are listed under Bank.
     */
    private List<PayReceiveArticleViewModel> articlesOf(AppEnums.PaymentType type) {
        // Only reached from onBindViewHolder with a kind taken from a non-empty types(), so
        // articleTypes is not null here; a kind with no case, or a null list, yields an empty
        // list.
        List<PayReceiveArticleViewModel> list;
        switch (type) {
            case Cash:
                list = articleTypes.getCashListArticle();
                break;
            case Bank:
                list = articleTypes.getPosListArticle();
                break;
            case Cheque:
                list = articleTypes.getChequeListArticle();
                break;
            case Income:
                list = articleTypes.getIncomeListArticle();
                break;
            case Cost:
                list = articleTypes.getCostListArticle();
                break;
            default:
                list = null;
        }
        return list == null ? new ArrayList<>() : list;
    }

    @NonNull
    @Override
    public ArticleTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleTypeViewHolder(ItemTrsArticleSaveMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleTypeViewHolder holder, int position) {
        AppEnums.PaymentType type = types().get(position);
        ItemTrsArticleSaveMainBinding binding = holder.binding;
        binding.titleText.setText(type.getLabel());
        // The icon and its tint colour are both looked up from the same getTrsType() value.
        binding.typeImageView.setImageResource(AppEnums.iconFor(type.getTrsType()));
        binding.typeImageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), AppEnums.colorFor(type.getTrsType())));
        // A fresh layout manager and inner adapter are set on every bind, so a recycled row never
        // keeps the articles of the kind it showed before.
        binding.mainList.setLayoutManager(new LinearLayoutManager(binding.mainList.getContext()));
        binding.mainList.setAdapter(new PayReceiveArticleAdapter(articlesOf(type), editListener, deleteListener, true));
        // With three kinds, position 2 equals getItemCount() - 1, so only that last group loses
        // its divider.
        binding.titleDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return types().size();
    }

    static class ArticleTypeViewHolder extends RecyclerView.ViewHolder {
        final ItemTrsArticleSaveMainBinding binding;

        ArticleTypeViewHolder(ItemTrsArticleSaveMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
