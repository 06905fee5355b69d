/*
 * Finds each view of one user row once, when the row is inflated, so UserAdapter can set the text,
 * the image and the divider through these fields on every bind.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are package-private so that UserAdapter can read them directly.
 */
class UserViewHolder extends RecyclerView.ViewHolder {

    MaterialTextView nameText;
    MaterialTextView infoText;
    AppCompatImageView moreImage;
    AppCompatImageView userImage;
    LinearLayout circleLayout;
    /**
     * UserAdapter hides it on the last row and shows it on the others.
     */
    View divider;

    public UserViewHolder(@NonNull View itemView) {
        super(itemView);

        nameText = itemView.findViewById(R.id.txt_user_name);
        infoText = itemView.findViewById(R.id.txt_user_info);
        moreImage = itemView.findViewById(R.id.img_more);
        userImage = itemView.findViewById(R.id.img_user);
        circleLayout = itemView.findViewById(R.id.lin_circle);
        divider = itemView.findViewById(R.id.view_divider);
    }
}
