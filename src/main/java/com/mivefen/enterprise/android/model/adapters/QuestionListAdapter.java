/*
 * Shows FAQ questions from an array as rows whose answers expand and collapse on tap. The holder's
 * constructor attaches one click listener per holder that works on that holder's answer view, and
 * onBindViewHolder hides the answer on each bind, so a scrolled-in or recycled row always starts
 * collapsed. updateQuetionList swaps the array that binding and counting read.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.webservice.response.FetchQuestionResponseData;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.ViewHolder> {

    /**
     * Read by index in onBindViewHolder and by length in getItemCount, so it must be non-null
     * whenever the list is laid out.
     */
    FetchQuestionResponseData.FaqQuestionList[] faqQuestionList;
    AppData appData=App.appData();


    public QuestionListAdapter( FetchQuestionResponseData.FaqQuestionList[]faqQuestionList) {
        this.faqQuestionList = faqQuestionList;

    }
    /**
     * Only the reference changes; rows on screen keep their old text until the adapter is notified
     * and they are bound again.
     */
    public void updateQuetionList(FetchQuestionResponseData.FaqQuestionList[]faqQuestions) {
        this.faqQuestionList = faqQuestions;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quetionlistitem,parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public int previousposition = -1;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_question)
        TextView tvQuestion;
        @Bind(R.id.tv_answer)
        TextView tvAnswer;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tapping a question toggles the visibility of its answer
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener belongs to the holder, not to an item, so it acts on whichever
                    // row the holder is showing at the moment of the tap.
                    if (previousposition == getAdapterPosition()) {
                        tvAnswer.setVisibility(View.VISIBLE);
                        previousposition = getAdapterPosition();

                    } else if (tvAnswer.getVisibility()==View.VISIBLE) {
                        // Visibility is read from the view itself, so the expanded state is not
                        // stored per item and is lost once the row is bound again.
                        tvAnswer.setVisibility(View.GONE);
                    } else {
                        tvAnswer.setVisibility(View.VISIBLE);
                    }


                }
        });
    }



}

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each question gets a "Q. " prefix, and the answer text is set even though it starts
        // hidden, so a tap only has to change visibility.
        holder.tvQuestion.setText("Q. "+faqQuestionList[position].getQuestion());
        holder.tvAnswer.setText(faqQuestionList[position].getAnswer());
        holder.tvAnswer.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return faqQuestionList.length;
    }



}
