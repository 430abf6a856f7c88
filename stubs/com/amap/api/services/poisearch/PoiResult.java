/* Stand-in for the AMap search SDK's PoiResult: one page of a place search. */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {

    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final List<SuggestionCity> suggestionCities;
    private final int pageCount;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, List<SuggestionCity> suggestionCities, int pageCount) {
        this.query = query;
        this.pois = pois;
        this.suggestionCities = suggestionCities;
        this.pageCount = pageCount;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    /**
     * The places of this page, in a list the caller may change.
     */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /**
     * How many pages the whole search has, at the query's page size.
     */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * When the city holds no place for the keyword: the other cities that do.
     */
    public List<SuggestionCity> getSearchSuggestionCitys() {
        return suggestionCities;
    }
}
