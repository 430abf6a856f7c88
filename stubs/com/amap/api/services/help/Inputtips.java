/*
 * Stand-in for the AMap search SDK's Inputtips: input suggestions from the stand-in's place list
 * (core.LocalPlaces). Places whose name or address holds the keyword are suggested, those of the
 * query's city first, at most 10. The listener is called on the main thread with rCode 1000.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private static final int MAX_TIPS = 10;

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        List<LocalPlaces.Place> others = new ArrayList<>();
        for (LocalPlaces.Place place : LocalPlaces.all()) {
            if (place.name.contains(query.keyword) || place.address.contains(query.keyword)) {
                if (place.inCity(query.city)) {
                    tips.add(new Tip(place.name));
                } else {
                    others.add(place);
                }
            }
        }
        for (LocalPlaces.Place place : others) {
            tips.add(new Tip(place.name));
        }
        while (tips.size() > MAX_TIPS) {
            tips.remove(tips.size() - 1);
        }
        final InputtipsListener listener = this.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}
