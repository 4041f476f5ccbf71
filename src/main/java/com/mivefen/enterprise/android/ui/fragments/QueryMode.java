/*
 * Declares a package-private enum of eleven constants naming query modes. The constants carry no
 * fields or behaviour beyond their names and declaration order.
 */
package com.mivefen.enterprise.android.ui.fragments;

enum QueryMode {
    QueryModeProductId, QueryModeBrandId, QueryModeCategoryId, QueryModeSellerId, QueryModeCategoryButtonClicked, QueryModeOfferButtonClicked, QueryModeSearchSuggestion, QueryModeSearchList, QueryModeRecentlyViewed, QueryModeProductDescription,
    QueryModeLatestProduct,
}
