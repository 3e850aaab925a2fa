/*
 * Binds a list of Offer that the caller owns to rows inflated from row_offer, with one view type
 * for every row. Each bind fills the three text views and sets a click listener that starts an
 * ACTION_VIEW intent for the offer's link through the stored context. The list is held by
 * reference, so changes to it appear once the adapter is notified.
 */
package app.example;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priratra.king.app.R;

import java.util.ArrayList;

/**
 * Lists offers, title, detail and amount a row; tapping a row opens its link.
 */
public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Offer> offers;

    public OfferAdapter(Context context, ArrayList<Offer> offers, RecyclerView recyclerView) {
        this.context = context;
        this.offers = offers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The offer is final so the listener captures this position's offer. Rebinding a recycled
        // holder replaces both its texts and its listener.
        final Offer offer = offers.get(position);
        holder.title.setText(offer.getTitle());
        holder.detail.setText(offer.getDetail());
        holder.amount.setText(offer.getAmount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed at tap time, so the link used is that of the offer most
                // recently bound to this holder.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list each time the RecyclerView asks.
        return offers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView detail;
        TextView amount;

        /**
         * The views are looked up once per holder, so binding does not repeat the findViewById
         * calls.
         */
        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_offer_title);
            detail = (TextView) itemView.findViewById(R.id.tv_offer_detail);
            amount = (TextView) itemView.findViewById(R.id.tv_offer_amount);
        }
    }
}
