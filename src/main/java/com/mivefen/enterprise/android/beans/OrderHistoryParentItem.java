/*
 * Groups order-history entries under one heading for an expandable list through the ParentListItem
 * contract. The constructor builds a display label from the group key. The list then reads the
 * child entries and the initial expanded state from the two overridden methods.
 */
package com.mivefen.enterprise.android.beans;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.mivefen.enterprise.android.utils.JBLUtils;

import java.util.List;

public class OrderHistoryParentItem implements ParentListItem {

    String groupNumber = "";
    String monthName;
    boolean isExpanded = false;
    private List<OrderHistoryChildItem> orderHistoryChildItemList;


    public OrderHistoryParentItem(String groupNumber , List<OrderHistoryChildItem> orderHistoryChildItemList) {
        this.groupNumber = groupNumber;
        this.orderHistoryChildItemList = orderHistoryChildItemList;
        // The key must contain a dash with a month number after it. Otherwise arr[1] throws
        // ArrayIndexOutOfBoundsException or parseInt throws NumberFormatException. For a key whose
        // parts are p0 and "03", the label is getMonth(3), two spaces, then p0.
        String[] arr = groupNumber.split("-");
        this.monthName = JBLUtils.getMonth(Integer.parseInt(arr[1])) + "  " +arr[0];
    }

    public void setOrderHistoryChildItemList(List<OrderHistoryChildItem> orderHistoryChildItemList) {
        this.orderHistoryChildItemList = orderHistoryChildItemList;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getMonthName() {
        return monthName;
    }

    @Override
    public List<OrderHistoryChildItem> getChildItemList() {
        return orderHistoryChildItemList;
    }

    /**
     * Returns false unless setIsExpanded(true) was called first, so a group starts collapsed by
     * default.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return isExpanded;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

}
