// Stand-in for com.androidessence.recyclerviewcursoradapter.RecyclerViewCursorViewHolder (RecyclerViewCursorAdapter library).
package com.androidessence.recyclerviewcursoradapter;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A row holder that fills its views from the cursor's current row. */
public abstract class RecyclerViewCursorViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewCursorViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindCursor(Cursor cursor);
}
