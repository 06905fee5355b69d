/*
 * Binds a list of LUsersModel objects into RecyclerView rows, each showing an avatar, the user
 * name and a role or status line, with the divider hidden under the last row. Tapping a row calls
 * the show listener. The more icon opens a popup with Show and Edit, plus Invite in admin mode,
 * and the index picked in that popup selects which of the three listeners receives the user. The
 * context is captured in onCreateViewHolder and used later by binding, the popup and the image
 * callback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import permission.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import models.accounting.LUsersModel;

import tools.Common;

import app.helpers.ViewHelper;

import images.ImageUrlBuilder;
import transformations.CircleTransformation;
import com.squareup.picasso.Callback;

public class UserAdapter extends RecyclerView.Adapter<UserViewHolder> {
    private Context context;
    /**
     * The empty list is only a default; the constructor always replaces it with the caller's list.
     */
    private List<LUsersModel> users = new ArrayList<>();
    /**
     * Auto-unboxed in showMenu, so a null value there throws NullPointerException.
     */
    private Boolean isAdminMode;
    private ItemClickListener showListener;
    private ItemClickListener editListener;
    private ItemClickListener inviteListener;

    public UserAdapter(List<LUsersModel> users, Boolean isAdminMode, ItemClickListener showListener, ItemClickListener editListener, ItemClickListener inviteListener) {
        this.users = users;
        this.isAdminMode = isAdminMode;
        this.showListener = showListener;
        this.editListener = editListener;
        this.inviteListener = inviteListener;
    }

    private void onUserClicked(LUsersModel user, View view) {
        showListener.onItemClick(user);
    }

    /**
     * The popup passes the index as an Object, which must be an Integer for the cast to work.
     * Indexes follow the order in showMenu: 0 show, 1 edit, 2 invite, and any other index does
     * nothing.
     */
    private void onMenuItemSelected(LUsersModel user, Object position) {
        switch ((int) position) {
            case 0:
                showListener.onItemClick(user);
                break;
            case 1:
                editListener.onItemClick(user);
                break;
            case 2:
                inviteListener.onItemClick(user);
                break;
        }
    }

    private void showMenu(LUsersModel user, View view) {
        // Entry order defines the indexes that onMenuItemSelected maps to listeners.
        List menus = new ArrayList<>();
        menus.add(context.getString(R.string.show));
        menus.add(context.getString(R.string.edit));
        // Without admin mode the list has two entries, so index 2 can never be chosen.
        if (isAdminMode)
            menus.add(context.getString(R.string.invite_user_to_cloud));
        Common.get().popUpItemCreate(view, menus, (position) -> onMenuItemSelected(user, position));
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View userListItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_list, parent, false);
        return new UserViewHolder(userListItem);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        LUsersModel user = users.get(position);

        // Unlike the customer rows, there is no thumbnail check here: a load is started for every
        // user, and the person drawable covers any failure.
        String userImageUrl = ImageUrlBuilder.getInstance().buildUrl(user.getUserCode(), true);
        Picasso.get().load(userImageUrl)
                .transform(new CircleTransformation())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .error(R.drawable.person)
                .into(holder.userImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        ((BaseActivity) context).unPaddedView(holder.userImage);
                    }

                    @Override
                    public void onError(Exception e) {
                        ViewHelper.getInstance().applyPadding(holder.userImage, false);
                    }
                });

        // Admins get the admin label alone. Everyone else gets "normal user", the slash string,
        // and then "active" or "inactive".
        String userInfo;
        if (user.isAdminUser())
            userInfo = context.getString(R.string.system_admin);
        else
            userInfo = context.getString(R.string.normal_user) + context.getString(R.string.slash) + (user.isActiveUser() ? context.getString(R.string.active_user) : context.getString(R.string.inactive_user));
        holder.infoText.setText(userInfo);
        holder.nameText.setText(user.getUserName());
        // Set both ways because a recycled holder may have been the last row before.
        if (position == users.size() - 1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(v -> onUserClicked(user, v));
        // The popup anchors to the tapped more icon.
        holder.moreImage.setOnClickListener(v -> showMenu(user, v));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
