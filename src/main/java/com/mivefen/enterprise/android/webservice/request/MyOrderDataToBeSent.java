/*
 * Holds an order's request data: the total and overdue amounts plus an array of cart lines, each
 * an inner Product with an id, a quantity and an offered item. Every field has only a setter, so
 * values are written by callers and never read back within these classes.
 */
package com.mivefen.enterprise.android.webservice.request;

/**
 * Order request body: the cart's products and the amount to pay.
 */
public class MyOrderDataToBeSent extends JBLRequestData {

    private double totalAmount;
    private double overdue_amount;
    /**
     * Kept as passed in, and null is accepted. Its Product items are inner-class instances, each
     * tied to the order object that created it.
     */
    private Product[] productList;

    public MyOrderDataToBeSent(){
        super();
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setOverdue_amount(double overdue_amount) {
        this.overdue_amount = overdue_amount;
    }

    public void setProductList(Product[] productList) {
        this.productList = productList;
    }

    /**
     * One cart line. Callers create it through an order (orderData.new Product()).
     */
    public class Product {

        private int productId;
        private int quantity;
        private int offeredItem;

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setOfferedItem(int offeredItem) {
            this.offeredItem = offeredItem;
        }
    }
}
