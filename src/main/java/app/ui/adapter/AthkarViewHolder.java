/*
 * Holds the views of one athkar row; ContentAdapter assigns every field right after inflating the
 * row, so they are null until then.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AthkarViewHolder extends RecyclerView.ViewHolder {
    public TextView arabicText;
    public TextView descriptionText;
    public TextView englishText;
    public TextView numberText;
    public TextView readCountView;
    public ImageView shareButton;

    public AthkarViewHolder(View itemView)
    {
        super(itemView);
    }
}
