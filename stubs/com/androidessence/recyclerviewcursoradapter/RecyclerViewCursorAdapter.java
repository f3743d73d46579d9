// Stand-in for com.androidessence.recyclerviewcursoradapter.RecyclerViewCursorAdapter (RecyclerViewCursorAdapter library).
package com.androidessence.recyclerviewcursoradapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter backed by a CursorAdapter: the CursorAdapter holds the cursor, inflates
 * rows from one layout and binds a row through the holder set with setViewHolder.
 */
public abstract class RecyclerViewCursorAdapter<T extends RecyclerViewCursorViewHolder> extends RecyclerView.Adapter<T> {
    protected final Context mContext;
    protected CursorAdapter mCursorAdapter;
    protected T mViewHolder;

    public RecyclerViewCursorAdapter(Context context) {
        this.mContext = context;
    }

    /** Builds the CursorAdapter over cursor (may be null) that inflates rows from resource. */
    protected void setupCursorAdapter(Cursor cursor, int flags, final int resource, final boolean attachToRoot) {
        this.mCursorAdapter = new CursorAdapter(mContext, cursor, flags) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                return LayoutInflater.from(context).inflate(resource, parent, attachToRoot);
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                mViewHolder.bindCursor(cursor);
            }
        };
    }

    /** The holder the next bindView fills. */
    protected void setViewHolder(T holder) {
        this.mViewHolder = holder;
    }

    /** Puts a new cursor (or null) in place and redraws the list; the old cursor is left open. */
    public void swapCursor(Cursor cursor) {
        mCursorAdapter.swapCursor(cursor);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCursorAdapter.getCount();
    }
}
