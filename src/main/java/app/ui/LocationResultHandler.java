/*
 * Handles a fragment result that carries latitude and longitude strings and reverse-geocodes them.
 * If an address is found and it contains a fixed substring, the address goes to the map view model
 * to be checked; any other outcome shows an address error on the register fragment.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Bundle;

import v8.ReverseGeocoder;
import app.viewmodel.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class LocationResultHandler extends Lambda implements Function2 {
    public final RegisterFragment fragment;

    @Override
    public final Object invoke(final Object key, final Object result) {
        Intrinsics.checkNotNullParameter((String)key, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle)result, "bundle");
        // A missing key reads as "", so the lookup still runs, with empty strings.
        Object value = ((BaseBundle)result).getString("RESULT_LATITUDE", "");
        Intrinsics.checkNotNullExpressionValue(value, "bundle.getString(Locatio\u2026ment.RESULT_LATITUDE, \"\")");
        String latitude = (String)value;
        value = ((BaseBundle)result).getString("RESULT_LONGITUDE", "");
        Intrinsics.checkNotNullExpressionValue(value, "bundle.getString(Locatio\u2026ent.RESULT_LONGITUDE, \"\")");
        final String longitude = (String)value;
        final int code = RegisterFragment.DEFAULT_CODE;
        final RegisterFragment registerFragment = this.fragment;
        registerFragment.getClass();
        final ReverseGeocoder geocoder = new ReverseGeocoder();
        final boolean found = geocoder.lookupAddress(registerFragment.requireContext(), latitude, longitude);
        // Because && skips its right side when the lookup fails, pendingText is assigned only when
        // the lookup succeeds. A found address that lacks the fixed Unicode-escaped substring also
        // goes to showAddressError.
        if (found && (registerFragment.pendingText = geocoder.address).contains("\u65e5\u672c")) {
            registerFragment.getMapViewModel().checkAddress(registerFragment.pendingText);
        }
        else {
            registerFragment.showAddressError();
        }
        return Unit.INSTANCE;
    }

    public LocationResultHandler(RegisterFragment fragment) {
        super(2);
        // super(2) declares an arity of two, matching Function2's key and bundle arguments.
        this.fragment = fragment;
    }
}
