/*
 * A RecyclerView row holder with four view fields: a member's name, phone, edit icon and row
 * container. Each field is tagged with its layout id through BindView, and
 * NoteListRealmAdapter$ViewHolder_ViewBinding fills these fields from a row view.
 */
package com.dalleza.promotor.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalleza.promotor.R;

public class NoteListRealmAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvMemberName)
    public TextView tvMemberName;

    @BindView(R.id.tvMemberPhone)
    public TextView tvMemberPhone;

    @BindView(R.id.imEditMember)
    public ImageView imEditMember;

    @BindView(R.id.relx)
    public RelativeLayout rel;

    protected NoteListRealmAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
