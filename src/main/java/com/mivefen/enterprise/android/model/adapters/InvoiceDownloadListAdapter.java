/*
 * Lists invoices showing order text, invoice text and date. Each row has a button whose tag holds
 * its state: "1" Download, "2" Cancel, "3" Share. At bind time the state comes from App.appData().
 * Download and Cancel post a UserActionEvent carrying the file name on the default EventBus and
 * flip the button at once. Share, and a tap on a downloaded row, hand the stored PDF to other apps
 * through a FileProvider content URI. updateList swaps the whole array and redraws every row.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.customviews.JBLTextView;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.webservice.response.CommonInvoice;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class InvoiceDownloadListAdapter extends RecyclerView.Adapter<InvoiceDownloadListAdapter.ViewHolder> {

    Context context;
    /**
     * Indexed by adapter position in every click handler. Only updateList replaces it.
     */
    CommonInvoice[] invoices;

    public InvoiceDownloadListAdapter(Context context, CommonInvoice[] invoices) {
        this.context = context;
        this.invoices = invoices;
    }

    @Override
    public InvoiceDownloadListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.invoice_download_list_row_item, parent, false);
        final InvoiceDownloadListAdapter.ViewHolder itemViewHolder = new InvoiceDownloadListAdapter.ViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final InvoiceDownloadListAdapter.ViewHolder holder, int position) {

        holder.tvOrderId.setText(invoices[position].getOrderText());
        holder.tvInvoiceNumber.setText(invoices[position].getInvoiceText());

        holder.tvDate.setText(invoices[position].getDate());

        // Downloaded is checked first, so a file that is both downloaded and still in the download
        // list shows Share.
        if (App.appData().isInvoiceDownloaded(invoices[position].getFileName())) {
            holder.tvButton.setText("Share");
            // The click handler decides by the tag, not the text, so each state sets text, tag,
            // color and background together.
            holder.tvButton.setTag("3");
            holder.tvButton.setTextColor(context.getResources().getColor(R.color.orange));
            holder.tvButton.setBackgroundResource(R.drawable.border_all_corner_round_orange);
        } else if (App.appData().isInvoiceAvailableInDownloadList(invoices[position].getFileName())) {
            holder.tvButton.setText("Cancel");
            holder.tvButton.setTag("2");
            holder.tvButton.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvButton.setBackgroundResource(R.drawable.border_all_corner_round_black);
        } else {
            holder.tvButton.setText("Download");
            holder.tvButton.setTag("1");
            holder.tvButton.setTextColor(context.getResources().getColor(R.color.green2));
            holder.tvButton.setBackgroundResource(R.drawable.border_all_corner_round_green);
        }

        // One listener per bind reads the tag and the adapter position at click time, so it acts
        // on the button's current state rather than the bound one.
        holder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION (-1) means the holder no longer maps to an item; using it as an
                // index would throw.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Tags set here are only "1", "2" or "3"; any other value matches no case and the
                // click does nothing.
                int buttonTag = Integer.parseInt(v.getTag().toString());

                switch (buttonTag) {

                    case 1:
                        // The button shows Cancel right away. The event then asks for the
                        // download, passing the file name as a one-element "files" array.
                        holder.tvButton.setText("Cancel");
                        holder.tvButton.setTag("2");
                        holder.tvButton.setTextColor(context.getResources().getColor(R.color.black));
                        holder.tvButton.setBackgroundResource(R.drawable.border_all_corner_round_black);

                        Bundle extras = new Bundle();
                        String[] tempArr = {invoices[holder.getAdapterPosition()].getFileName()};
                        extras.putStringArray("files", tempArr);
                        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestInvoiceDownload, extras));
                        break;

                    case 2:
                        // Reverts the button to Download locally and posts the cancel request with
                        // the same one-element "files" array.
                        holder.tvButton.setText("Download");
                        holder.tvButton.setTag("1");
                        holder.tvButton.setTextColor(context.getResources().getColor(R.color.green2));
                        holder.tvButton.setBackgroundResource(R.drawable.border_all_corner_round_green);

                        Bundle extras1 = new Bundle();
                        String[] tempArr1 = {invoices[holder.getAdapterPosition()].getFileName()};
                        extras1.putStringArray("files", tempArr1);
                        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestInvoiceDownloadCancel, extras1));
                        break;

                    case 3:
                        // Show share functionality
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        // Invoices are read from <external
                        // storage>/MiveFen/Invoices/<fileName>; the row click handler builds
                        // the same path.
                        File folderPath = new File(Environment.getExternalStorageDirectory().getPath(), "MiveFen");
                        File invoiceFilePath = new File(folderPath.getAbsolutePath() + "/Invoices/" + invoices[holder.getAdapterPosition()].getFileName());
                        // When a Share file has disappeared, notifyDataSetChanged rebinds every
                        // row, so each button's state is recomputed from App.appData().
                        if (invoiceFilePath.exists()) {
                            // The authority is the package name plus ".fileprovider";
                            // getUriForFile fails unless a provider with that authority covers
                            // this path.
                            Uri outputFileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", invoiceFilePath);
                            // Grants the receiving app read access to the content URI instead of
                            // exposing the raw file path.
                            sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            sharingIntent.setType("application/pdf");
                            sharingIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                            try {
                                // A chooser is shown so the user picks the target app. A failure
                                // to start it is only logged.
                                context.startActivity(Intent.createChooser(sharingIntent, "Share invoice using"));
                            } catch (Exception e) {
                                Timber.e("Unable to send file", e);
                            }
                        } else {
                            notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        // A tap on the row opens the file if it exists; otherwise it runs the button's current
        // action.
        holder.rlInvoiceListItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);

                File folderPath = new File(Environment.getExternalStorageDirectory().getPath(), "MiveFen");
                // Builds the same path as the Share case, so both find the same file.
                File invoiceFilePath = new File(folderPath.getAbsolutePath() + "/Invoices/" + invoices[holder.getAdapterPosition()].getFileName());
                if (invoiceFilePath.exists()) {
                    Uri outputFileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", invoiceFilePath);
                    // Every invoice is opened as application/pdf, whatever its file name.
                    viewIntent.setDataAndType(outputFileUri, "application/pdf");
                    viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //downloaded
                    try {
                        // If no app can view the file, the exception is logged and the tap has no
                        // visible effect.
                        context.startActivity(viewIntent);
                    } catch (Exception e) {
                        Timber.e("Unable to show view options", e);
                    }
                } else {
                    // not downloaded yet: act as if the button was pressed
                    holder.tvButton.performClick();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Must be non-null both at construction and after updateList.
        return this.invoices.length;
    }

    /**
     * Replaces the array reference and redraws all rows, with no per-item change animation.
     */
    public void updateList(CommonInvoice[] invoices) {
        this.invoices = invoices;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlInvoiceListItemContainer)
        RelativeLayout rlInvoiceListItemContainer;

        @Bind(R.id.ivInvoiceIcon)
        ImageView ivInvoiceIcon;

        @Bind(R.id.tvOrderId)
        JBLTextView tvOrderId;

        @Bind(R.id.tvInvoiceNumber)
        JBLTextView tvInvoiceNumber;

        @Bind(R.id.tvDate)
        JBLTextView tvDate;

        @Bind(R.id.tvButton)
        JBLTextView tvButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder, before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
