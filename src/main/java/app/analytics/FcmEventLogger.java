/*
 * Passes named events and their parameter Bundle, under the origin string "fcm", to the
 * measurement object held in appMeasurement, but does nothing while the set z5.a_2.b contains
 * "fcm". onEvent also drops an event by its name or by any of its parameter keys, checked against
 * the other two sets. onEventRemoved passes removals on under the same origin check only.
 */
package app.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.e1;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.o1_2;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class FcmEventLogger implements EventListener {
    public static volatile FcmEventLogger instance;
    public final l4.a_2 appMeasurement;

    public FcmEventLogger(l4.a_2 appMeasurement) {
        o3.m_2.h(appMeasurement);
        this.appMeasurement = appMeasurement;
        new ConcurrentHashMap<>();
    }

    @Override
    public final void onEvent(@NonNull String name, @NonNull Bundle params) {
        if (z5.a_2.b.contains("fcm")) {
            return;
        }
        // events in the excluded set or carrying any of the listed keys are not logged
        if (z5.a_2.a.contains(name)) {
            return;
        }
        Iterator iterator = z5.a_2.c.iterator();
        while (iterator.hasNext()) {
            if (params.containsKey((String) iterator.next())) {
                return;
            }
        }
        // A "_cmp" event gets "_cis" set to "fcm_integration" in the caller's own Bundle before it
        // is passed on, so the caller sees that entry afterwards.
        if ("_cmp".equals(name)) {
            if (z5.a_2.b.contains("fcm")) {
                return;
            }
            Iterator keys = z5.a_2.c.iterator();
            while (keys.hasNext()) {
                if (params.containsKey((String) keys.next())) {
                    return;
                }
            }
            params.putString("_cis", "fcm_integration");
        }
        // Each call passes a newly built h1_2 holding the origin, the name and the possibly
        // changed params to b on the object in appMeasurement.a.
        o1_2 measurement = this.appMeasurement.a;
        measurement.b(new h1_2(measurement, "fcm", name, params));
    }

    @Override
    public final void onEventRemoved(@NonNull String name) {
        if (!z5.a_2.b.contains("fcm")) {
            o1_2 measurement = this.appMeasurement.a;
            measurement.b(new e1(measurement, name));
        }
    }
}
