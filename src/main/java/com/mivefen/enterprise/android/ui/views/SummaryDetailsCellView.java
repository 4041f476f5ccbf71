/*
 * Summary cell that shows the grand total, the cart discount, a live total and any overdue amount,
 * each formatted by JBLUtils.getFormattedPayableAmount from values held in the shared AppData. The
 * @Bind fields are filled by the generated binder; updateDisplayViews then sets fonts and texts on
 * them, so they must be bound before it runs. A tap on the overdue row goes through the binder's
 * listener to showPopup, which posts an EventBus event asking for the overdue details popup.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;

import org.greenrobot.eventbus.EventBus;

public class SummaryDetailsCellView extends JBLRecyclerCellView {

    /**
     * Captured once at construction; some lines below read this field while others call
     * App.appData() afresh.
     */
    AppData appData = App.appData();

    public SummaryDetailsCellView(Context context) {
        super(context);
    }

    public SummaryDetailsCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SummaryDetailsCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Bind(R.id.txt_Live_total)
    TextView txt_Live_total;

    @Bind(R.id.txt_grandtotal)
    TextView txt_grandtotal;

    @Bind(R.id.txt_jbl_dicount)
    TextView txt_jbl_dicount;

    @Bind(R.id.txt_summary_title)
    TextView txt_summary_title;

    @Bind(R.id.tv_jbl_tiltle)
    TextView tv_jbl_tiltle;

    @Bind(R.id.tv_grand_total_title)
    TextView tv_grand_total_title;

    @Bind(R.id.tv_agreementLabel)
    TextView textView1;

    @Bind(R.id.tv_overdue)
    TextView tv_overdue;

    @Bind(R.id.tv_viewdetail_overdue)
    TextView tv_viewdetail_overdue;

    @Bind(R.id.tv_overdueamount)
    TextView tv_overdueamount;

    @Bind(R.id.ll_overduepop)
    LinearLayout ll_overduepop;

    @Override
    protected void updateDisplayViews() {
        setFont();
        txt_grandtotal.setText(JBLUtils.getFormattedPayableAmount(App.appData().getGrandTotal()));

        // The discount is truncated to a whole number before formatting: 12.9 becomes 12, while
        // 0.4 becomes 0, which falls to the else branch and shows no minus sign.
        long jbldiscount = new Double(App.appData().getCartDiscount()).longValue();
        if (jbldiscount > 0) {
            txt_jbl_dicount.setText("- " + JBLUtils.getFormattedPayableAmount((jbldiscount)));
        } else {
            txt_jbl_dicount.setText(JBLUtils.getFormattedPayableAmount((jbldiscount)));
        }

        tv_overdueamount.setText(JBLUtils.getFormattedPayableAmount(appData.getOverdueAmount()));
        // The live total adds the overdue amount to the cart amount, so 1000 plus 250 is formatted
        // as 1250.
        txt_Live_total.setText(JBLUtils.getFormattedPayableAmount(App.appData().getCartAmount() + appData.getOverdueAmount()));

        // Only an overdue amount of exactly zero hides the tappable row; showPopup repeats the
        // same check before posting.
        if (App.appData().getOverdueAmount() == 0.0) {
            ll_overduepop.setVisibility(GONE);
        } else {
            ll_overduepop.setVisibility(VISIBLE);
        }
    }

    public void setFont() {
        txt_Live_total.setTypeface(appData.getTypeface300());
        tv_overdueamount.setTypeface(appData.getTypeface300());
        txt_jbl_dicount.setTypeface(appData.getTypeface300());
        txt_grandtotal.setTypeface(appData.getTypeface300());
    }

    @OnClick({R.id.ll_overduepop})
    public void showPopup() {
        if (App.appData().getOverdueAmount() != 0.0) {
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.RequestShowOverDueDetailPopup));
        }
    }
}
