/*
 * Lists help documents by name. When a row is tapped, it builds a support URL from the document's
 * help type, subject code, item code and name, and hands the URL to the click listener instead of
 * opening it. The constructor keeps the caller's list reference, so changes the caller makes show
 * up after a notify call.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.ArrayList;
import java.util.List;

import models.HelpDocumentModel;

import permission.ItemClickListener;

public class HelpDocumentAdapter extends RecyclerView.Adapter<HelpTitleViewHolder> {
    /**
     * The constructor replaces this empty initialiser with its argument, so passing a null list
     * makes getItemCount throw.
     */
    public List<HelpDocumentModel> helpDocuments  = new ArrayList<>();
    public ItemClickListener itemSelectListener;
    public HelpDocumentAdapter(List<HelpDocumentModel> helpDocuments, ItemClickListener listener){
        itemSelectListener = listener;
        this.helpDocuments = helpDocuments;
    }
    @Override
    public HelpTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.help_title_item,parent,false);
        return new HelpTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpTitleViewHolder holder, int i) {
        final HelpDocumentModel item = helpDocuments.get(i);
        holder.titleText.setText(item.getName());
        // The item is captured on each bind, so a recycled holder reports the document it was last
        // bound to.
        holder.itemView.setOnClickListener(v->openHelpDocument(item,v));

    }

    @Override
    public int getItemCount() {
        return helpDocuments.size();
    }
    /**
     * Joins type, subject code, item code and name into the path in that order. The values are
     * concatenated as they are, without URL encoding, and the result is returned as a String typed
     * as Object.
     */
    private Object buildHelpUrl(HelpDocumentModel item) {
        return "https://www.vendor.example/support/"+item.getHelpType() +"/android/"+item.getSubjectCode()+"/"+item.getCodeItem()+"/"+item.getName();
    }
    private void openHelpDocument(HelpDocumentModel item,View view){
        itemSelectListener.onItemClick(buildHelpUrl(item));
    }
}
