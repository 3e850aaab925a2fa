/*
 * Feeds a RecyclerView from a list of NotificationItem that the caller owns. A null entry is drawn
 * as a bare ProgressBar row; every other entry comes from row_notification. The constructor
 * installs a scroll listener that fires the load-more listener when the last row comes into view
 * and raises a loading flag, which blocks further calls until setLoaded clears it. The list is
 * held by reference and not copied, so changes the caller makes to it appear once the adapter is
 * notified.
 */
package app.example;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priratra.king.app.R;

import java.util.ArrayList;

/**
 * Lists notifications, text and date a row; a null item is a loading row. When the list is
 * scrolled to its last row, the load more listener is called once; the next call waits until
 * setLoaded.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<NotificationItem> items;
    private CompletionListener onLoadMoreListener;
    /**
     * This flag is true from the moment load more fires until setLoaded is called. While it is
     * true, scrolling never fires the listener again.
     */
    private boolean loading;

    public NotificationAdapter(Context context, ArrayList<NotificationItem> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast requires a LinearLayoutManager or a subclass of it; any other layout
                // manager throws ClassCastException on the first scroll event.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // With 10 items, the listener fires when position 9 is the last visible row. With
                // an empty list, getItemCount() - 1 is -1, the NO_POSITION value that
                // findLastVisibleItemPosition returns when no row is shown, so an empty list can
                // fire the listener too.
                if (!loading && onLoadMoreListener != null
                        && layoutManager.findLastVisibleItemPosition() == getItemCount() - 1) {
                    // The flag is set before the listener runs, so a scroll event raised during
                    // the callback cannot fire it a second time.
                    loading = true;
                    onLoadMoreListener.onComplete();
                }
            }
        });
    }

    public void setOnLoadMoreListener(CompletionListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a null placeholder and type 0 a real item; onCreateViewHolder branches on
        // the same two numbers.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The progress row has no text views, so this holder's text and date fields are null.
            // onBindViewHolder returns for null items before it touches them.
            return new ViewHolder(new ProgressBar(context));
        }
        // With attachToRoot false, the RecyclerView adds the row itself, while the layout params
        // still come from the parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so the click listener below can capture it. Each bind sets a new
        // listener, which replaces the one left from the holder's previous item.
        final NotificationItem item = items.get(position);
        if (item == null) {
            return;
        }
        holder.text.setText(item.getText());
        holder.date.setText(item.getDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row whose link is null or empty does nothing when tapped.
                if (item.getUrl() != null && !item.getUrl().isEmpty()) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count includes null placeholders, so a loading row is the last position that the
        // scroll check compares against.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_notification_text);
            date = (TextView) itemView.findViewById(R.id.tv_notification_date);
        }
    }
}
