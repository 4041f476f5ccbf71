package com.mivefen.enterprise.android.webservice.response;

/**
 * Product suggestions for a search: the same body as SearchListDataResponse.
 */
public class SuggestionDataResponse extends SearchListDataResponse {
}
