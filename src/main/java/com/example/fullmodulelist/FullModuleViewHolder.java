/*
 * Holds the row's title, subtitle, menu button, divider, icon and icon container, found once by
 * their ids in FullModuleViewIds when the holder is built, so onBindViewHolder can reuse them on
 * every bind. The layout inflated in onCreateViewHolder has to contain all six ids, because
 * findViewById returns null for an absent id and binding would then fail.
 */
package com.example.fullmodulelist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

class FullModuleViewHolder extends RecyclerView.ViewHolder {
   MaterialTextView titleView;
   MaterialTextView subtitleView;
   AppCompatImageView menuButton;
   AppCompatImageView divider;
   AppCompatImageView iconView;
   LinearLayoutCompat iconContainer;

   FullModuleViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(FullModuleViewIds.title);
      subtitleView = itemView.findViewById(FullModuleViewIds.subtitle);
      menuButton = itemView.findViewById(FullModuleViewIds.menuButton);
      divider = itemView.findViewById(FullModuleViewIds.divider);
      iconView = itemView.findViewById(FullModuleViewIds.icon);
      iconContainer = itemView.findViewById(FullModuleViewIds.iconContainer);
   }
}
