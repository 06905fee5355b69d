/*
 * Caches the views of one document-list row: person name, amount, state text, document number,
 * date and time with a date icon, a leading icon, a more button and a linear container. Each view
 * is looked up once by id in the constructor. The fields are package-private so adapters in this
 * package bind them directly.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class DocumentViewHolder extends RecyclerView.ViewHolder {
    ImageView moreImage;
    MaterialTextView personName;
    MaterialTextView amount,state;
    ImageView icon;
    LinearLayoutCompat linearLayout;
    MaterialTextView documentNumber;
    AppCompatImageView dateIcon;
    MaterialTextView time;
    MaterialTextView date;

    /**
     * Takes a ViewGroup, so the inflated row root must be a ViewGroup. Any id missing from that
     * layout leaves its field null.
     */
    public DocumentViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        moreImage =  viewGroup.findViewById(R.id.activity_main_list_template_imgMore);
        personName =  viewGroup.findViewById(R.id.activity_main_list_template_txt_person_name);
        amount =  viewGroup.findViewById(R.id.activity_main_list_template_txtAmount);
        state =  viewGroup.findViewById(R.id.activity_main_list_template_txtState);
        icon =  viewGroup.findViewById(R.id.activity_main_list_template_imgIcon);
        linearLayout =  viewGroup.findViewById(R.id.activity_main_list_template_lin);
        documentNumber =  viewGroup.findViewById(R.id.activity_main_list_template_document_number);
        dateIcon =  viewGroup.findViewById(R.id.activity_main_list_template_img_date);
        time =  viewGroup.findViewById(R.id.activity_main_list_template_txt_time);
        date =  viewGroup.findViewById(R.id.activity_main_list_template_txt_date);
    }
}
