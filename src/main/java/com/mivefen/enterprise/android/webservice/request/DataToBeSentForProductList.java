/*
 * Collects the paging, filtering, sorting and search parameters of a product list request, on top
 * of the common device and session fields set by the JBLRequestData constructor. Callers set only
 * the parameters they need, and Gson writes the whole object under its @SerializedName keys.
 */
package com.mivefen.enterprise.android.webservice.request;

import com.google.gson.annotations.SerializedName;

public class DataToBeSentForProductList extends JBLRequestData {

    /**
     * Each field starts as an empty string rather than null. An unset parameter is therefore still
     * sent, as "", instead of being dropped by Gson's default null skipping.
     */
    @SerializedName("catId")
    private String categoryId="";

    @SerializedName("typeId")
    private String typeId="";

    /**
     * Page and record count are strings, so they go out quoted, for example page "2" rather than
     * 2, and the caller does the number formatting.
     */
    @SerializedName("page")
    private String page="";

    @SerializedName("typelist")
    private String typeList="";

    /**
     * The key is CatDiscId, which does not follow the Java field name.
     */
    @SerializedName("CatDiscId")
    private String categoryDescriptionId="";

    @SerializedName("SortingOrder")
    private String sortingOrder="";

    @SerializedName("Search")
    private String search="";

    @SerializedName("search_flag")
    private String searchFlag="";

    @SerializedName("records_to_show")
    private String recordsToShow="";

    @SerializedName("brand_id")
    private String brandId="";

    /**
     * The Java name filterPrice maps to the key price_range.
     */
    @SerializedName("price_range")
    private String filterPrice="";

    public DataToBeSentForProductList(){
        super();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTypeList() {
        return typeList;
    }

    public void setTypeList(String typeList) {
        this.typeList = typeList;
    }

    public String getCategoryDescriptionId() {
        return categoryDescriptionId;
    }

    public void setCategoryDescriptionId(String categoryDescriptionId) {
        this.categoryDescriptionId = categoryDescriptionId;
    }

    public String getSortingOrder() {
        return sortingOrder;
    }

    public void setSortingOrder(String sortingOrder) {
        this.sortingOrder = sortingOrder;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSearchFlag() {
        return searchFlag;
    }

    public void setSearchFlag(String searchFlag) {
        this.searchFlag = searchFlag;
    }

    public String getRecordsToShow() {
        return recordsToShow;
    }

    public void setRecordsToShow(String recordsToShow) {
        this.recordsToShow = recordsToShow;
    }
}
