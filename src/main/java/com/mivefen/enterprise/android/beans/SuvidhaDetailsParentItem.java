/*
 * Groups detail rows under one heading for an expandable list through the ParentListItem contract.
 * The constructor builds the label from two inputs: a day part from JBLUtils.getDays(groupNumber),
 * and a month name parsed from tabGroupName.
 */
package com.mivefen.enterprise.android.beans;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.mivefen.enterprise.android.utils.JBLUtils;

import java.util.List;

public class SuvidhaDetailsParentItem implements ParentListItem {

    String groupNumber = "";
    String tabGroupName = "";
    String monthName;
    boolean isExpanded = false;
    private List<SuvidhaDetailsChildItem> suvidhaDetailsChildItemList;


    public SuvidhaDetailsParentItem(String groupNumber , String tabGroupName, List<SuvidhaDetailsChildItem> suvidhaDetailsChildItemList) {
        this.tabGroupName = tabGroupName;
        this.groupNumber = groupNumber;
        this.suvidhaDetailsChildItemList = suvidhaDetailsChildItemList;
        // tabGroupName must contain a dash with a month number after it. Otherwise arr[1] or
        // parseInt throws.
        String[] arr = tabGroupName.split("-");
        this.monthName = JBLUtils.getMonth(Integer.parseInt(arr[1]));
        // Replaces the month-only value from the line above. For parts p0 and "07", the label
        // becomes getDays(groupNumber), a space, then getMonth(7).
        this.monthName = JBLUtils.getDays(groupNumber) + " " +this.monthName;
    }

    public void setSuvidhaDetailsChildItemList(List<SuvidhaDetailsChildItem> suvidhaDetailsChildItemList) {
        this.suvidhaDetailsChildItemList = suvidhaDetailsChildItemList;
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
    public List<SuvidhaDetailsChildItem> getChildItemList() {
        return suvidhaDetailsChildItemList;
    }

    /**
     * Returns false unless setIsExpanded(true) was called, so a group starts collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return isExpanded;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

}
