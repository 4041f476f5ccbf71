/*
 * Holds a Suvidha transaction-details reply: the active group and day, arrays of groups, day
 * labels and SuvidhaDetailsChildItem transactions, and two totals as doubles.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.mivefen.enterprise.android.beans.SuvidhaDetailsChildItem;

public class SuvidhaTransDetailsDataResponse {

    int status;
    String message;
    String active_group;
    int active_day;
    /**
     * Several fields begin with a capital; with field-name mapping, the reply's keys must use the
     * same spelling, Recieveable_amount included.
     */
    Group[] Groups;
    String[] Days;
    SuvidhaDetailsChildItem[] Transactions;
    double Swiped_amount;
    double Recieveable_amount;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getActive_group() {
        return active_group;
    }

    public int getActive_day() {
        return active_day;
    }

    public Group[] getGroups() {
        return Groups;
    }

    public String[] getDays() {
        return Days;
    }

    public SuvidhaDetailsChildItem[] getTransactions() {
        return Transactions;
    }

    public double getSwiped_amount() {
        return Swiped_amount;
    }

    public double getRecieveable_amount() {
        return Recieveable_amount;
    }

    /**
     * Each Group holds its group number as text and its transaction count, which is 0 when
     * missing.
     */
    public class Group {
        String group_number;
        int total_transactions;

        public String getGroup_number() {
            return group_number;
        }

        public int getTotal_transactions() {
            return total_transactions;
        }


    }
}
