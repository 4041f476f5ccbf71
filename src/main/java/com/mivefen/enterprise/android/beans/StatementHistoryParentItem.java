/*
 * A parent row for the expandable recycler view library: it hands the library its date's child
 * items and says whether the row starts open.
 */
package com.mivefen.enterprise.android.beans;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

/**
 * One date of a statement month, with that date's udhaar orders as its children.
 */
public class StatementHistoryParentItem implements ParentListItem {

    String date;
    /**
     * False by default, so every date starts collapsed unless setIsExpanded(true) is called first.
     */
    boolean isExpanded = false;
    private List<StatementHistoryChildItem> statementHistoryChildItemList;

    /**
     * The child list is kept as passed, not copied, and getChildItemList returns that same list.
     */
    public StatementHistoryParentItem(String date, List<StatementHistoryChildItem> statementHistoryChildItemList) {
        this.date = date;
        this.statementHistoryChildItemList = statementHistoryChildItemList;
    }

    public String getDate() {
        return date;
    }

    @Override
    public List<StatementHistoryChildItem> getChildItemList() {
        return statementHistoryChildItemList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return isExpanded;
    }

    /**
     * Only changes what isInitiallyExpanded reports; it does not itself open or close a row.
     */
    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

}
