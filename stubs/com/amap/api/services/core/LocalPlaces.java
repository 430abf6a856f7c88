/*
 * Part of the stand-in for the AMap search SDK (no counterpart in the SDK): the places that the
 * stand-in PoiSearch and Inputtips search instead of AMap's servers. They are read once from the
 * Java resource com/amap/api/services/places.tsv (tab-separated; lines starting with # are comments).
 */
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalPlaces {

    private static final String RESOURCE = "/com/amap/api/services/places.tsv";

    private static List<Place> places;

    private LocalPlaces() {
    }

    public static final class Place {
        public final String id;
        public final String name;
        public final String type;
        public final String address;
        public final String city;
        public final String cityCode;
        public final String cityAdCode;
        public final String adCode;
        public final String district;
        public final LatLonPoint point;

        Place(String[] f) {
            id = f[0];
            name = f[1];
            type = f[2];
            address = f[3];
            city = f[4];
            cityCode = f[5];
            cityAdCode = f[6];
            adCode = f[7];
            district = f[8];
            point = new LatLonPoint(Double.parseDouble(f[9]), Double.parseDouble(f[10]));
        }

        /**
         * Whether city names this place's city: by name (with or without 市), city code or adcode.
         * An empty city names every city.
         */
        public boolean inCity(String city) {
            if (city == null || city.length() == 0) {
                return true;
            }
            return stripShi(city).equals(stripShi(this.city)) || city.equals(cityCode) || city.equals(cityAdCode);
        }

        /**
         * Whether the keyword is part of the name, address, district or type. An empty keyword
         * matches every place.
         */
        public boolean matches(String keyword) {
            return keyword == null || keyword.length() == 0 || name.contains(keyword) || address.contains(keyword)
                    || district.contains(keyword) || type.contains(keyword);
        }

        /**
         * Meters to the point, along the earth's surface.
         */
        public int distanceTo(LatLonPoint other) {
            double lat1 = Math.toRadians(point.getLatitude());
            double lat2 = Math.toRadians(other.getLatitude());
            double dLat = lat2 - lat1;
            double dLon = Math.toRadians(other.getLongitude() - point.getLongitude());
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a))));
        }

        /**
         * The place as a search result, distance in meters (-1 when unknown), address as snippet.
         */
        public PoiItem toPoiItem(int distance) {
            PoiItem item = new PoiItem(id, point, name, district + address);
            item.setDistance(distance);
            return item;
        }

        public SuggestionCity toSuggestionCity() {
            return new SuggestionCity(city, cityCode, cityAdCode);
        }

        private static String stripShi(String name) {
            return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = Collections.unmodifiableList(load());
        }
        return places;
    }

    private static List<Place> load() {
        InputStream in = LocalPlaces.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IllegalStateException(RESOURCE + " is not on the class path");
        }
        List<Place> list = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() > 0 && !line.startsWith("#")) {
                    list.add(new Place(line.split("\t")));
                }
            }
            reader.close();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + RESOURCE, e);
        }
        return list;
    }
}
