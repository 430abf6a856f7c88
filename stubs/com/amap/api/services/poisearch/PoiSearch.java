/*
 * Stand-in for the AMap search SDK's PoiSearch: searches the stand-in's place list (core.LocalPlaces)
 * instead of AMap's servers. A place is found when it lies in the query's city (any city when empty),
 * its name, address, district or type holds the keyword (any place when empty), its type holds the
 * category (any when empty) and, with a bound, it lies within the bound's radius; with a
 * distance-sorted bound the nearest come first. Pages are numbered from 0. When nothing is found
 * for a keyword, the other cities holding places for it are suggested. The listener is called on
 * the main thread with rCode 1000.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.category = ctgr;
            this.city = city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = search();
        final OnPoiSearchListener listener = this.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    private PoiResult search() {
        final Map<LocalPlaces.Place, Integer> found = new LinkedHashMap<>();
        for (LocalPlaces.Place place : LocalPlaces.all()) {
            if (!place.inCity(query.city) || !place.matches(query.query)
                    || (query.category != null && !place.type.contains(query.category))) {
                continue;
            }
            int distance = -1;
            if (bound != null) {
                distance = place.distanceTo(bound.center);
                if (distance > bound.radiusInMeters) {
                    continue;
                }
            }
            found.put(place, distance);
        }
        List<LocalPlaces.Place> places = new ArrayList<>(found.keySet());
        if (bound != null && bound.isDistanceSort) {
            Collections.sort(places, new Comparator<LocalPlaces.Place>() {
                @Override
                public int compare(LocalPlaces.Place a, LocalPlaces.Place b) {
                    return found.get(a) - found.get(b);
                }
            });
        }
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = query.pageNum * query.pageSize; i < places.size() && pois.size() < query.pageSize; i++) {
            pois.add(places.get(i).toPoiItem(found.get(places.get(i))));
        }
        List<SuggestionCity> suggestions = new ArrayList<>();
        if (places.isEmpty() && query.query != null && query.query.length() > 0) {
            Map<String, SuggestionCity> cities = new LinkedHashMap<>();
            for (LocalPlaces.Place place : LocalPlaces.all()) {
                if (place.matches(query.query) && !place.inCity(query.city) && !cities.containsKey(place.city)) {
                    cities.put(place.city, place.toSuggestionCity());
                }
            }
            suggestions.addAll(cities.values());
        }
        return new PoiResult(query, pois, suggestions, (places.size() + query.pageSize - 1) / query.pageSize);
    }
}
