/*
 * Lists team members in a RecyclerView with team_member_list_item rows, in a select mode or an
 * edit mode chosen at construction. onBindViewHolder writes the name and phone. In select mode it
 * hides the edit icon and makes the whole row clickable through a TeamMemberSelectClickListener;
 * otherwise it shows the edit icon. Click handlers receive this adapter and the member, and the
 * static getters expose the listeners stored by the setters. The member list is shared with the
 * caller and emptied by clear.
 */
package com.dalleza.promotor.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.lib.app.ui.adapters.TeamMemberEditClickListener;
import core.lib.app.ui.adapters.TeamMemberSelectClickListener;

import com.dalleza.promotor.R;
import com.dalleza.promotor.db.models.TeamMember;

import java.util.ArrayList;
import java.util.List;

public class TeamListRealmAdapter extends RecyclerView.Adapter<TeamListRealmAdapter.ViewHolder> {

    public Context context;
    /**
     * The constructor replaces this list with the caller's list by reference; the adapter never
     * copies it.
     */
    public List<TeamMember> members = new ArrayList<>();
    /**
     * Read on every bind, so rows already on screen only change after they are bound again.
     */
    public boolean selectMode = false;
    /**
     * Both listeners stay null until their setters are called.
     */
    public EditListener editListener;
    public SelectListener selectListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMemberName)
        public TextView tvMemberName;

        @BindView(R.id.tvMemberPhone)
        public TextView tvMemberPhone;

        @BindView(R.id.imEditMember)
        public ImageView imEditMember;

        @BindView(R.id.relx)
        public RelativeLayout rel;

        public ViewHolder(View itemView) {
            super(itemView);
            //Bind views
            ButterKnife.bind(this, itemView);
        }
    }

    public TeamListRealmAdapter(Context context, List<TeamMember> members, boolean selectMode){
        //Save the context
        this.context = context;

        //Save the select mode
        this.selectMode = selectMode;

        //Save the members
        this.members = members;
    }

    /**
     * Empties the shared list and redraws.
     */
    public void clear() {
        members.clear();
        notifyDataSetChanged();
    }

    public interface EditListener {
        void onEdit(TeamMember member);
    }

    public interface SelectListener {
        void onSelect(TeamMember member);
    }

    @Override
    public TeamListRealmAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        //Inflate the layout
        View itemView = inflater.inflate(R.layout.team_member_list_item, parent, false);

        // Return a new holder instance
        return new TeamListRealmAdapter.ViewHolder(itemView);
    }

    public final View.OnClickListener createEditClickListener(TeamMember member){
        return new TeamMemberEditClickListener(TeamListRealmAdapter.this, member);
    }

    @Override
    public void onBindViewHolder(final TeamListRealmAdapter.ViewHolder holder, int position) {
        //Data
        TeamMember member = members.get(position);

        holder.tvMemberName.setText(member.getNama());
        holder.tvMemberPhone.setText(member.getTelepon());

        // In select mode the whole row, not the icon, takes the click.
        if (selectMode) {
            holder.imEditMember.setVisibility(View.GONE);
            holder.rel.setOnClickListener(createSelectClickListener(member));
        } else {

            holder.imEditMember.setVisibility(View.VISIBLE);

            if (selectListener != null){
                holder.imEditMember.setOnClickListener(createEditClickListener(member));
            }
        }
    }

    /**
     * A new handler per bind ties the click to the member now shown in this reused holder.
     */
    public final View.OnClickListener createSelectClickListener(TeamMember member){
        return new TeamMemberSelectClickListener(TeamListRealmAdapter.this, member);
    }

    public static SelectListener getSelectListener(TeamListRealmAdapter teamListRealmAdapter){
        return teamListRealmAdapter.selectListener;
    }

    public static EditListener getEditListener(TeamListRealmAdapter teamListRealmAdapter){
        return teamListRealmAdapter.editListener;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
