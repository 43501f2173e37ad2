package app.ui;

import android.os.Bundle;

import v8.ReverseGeocoder;
import app.viewmodel.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoordinatesResultListener extends Lambda implements Function2 {
    public final ProfileFragment3 fragment;

    public CoordinatesResultListener(ProfileFragment3 profileFragment) {
        super(2);
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        String str2 = bundle.getString("RESULT_LATITUDE", "");
        Intrinsics.checkNotNullExpressionValue(str2, "bundle.getString(Locatio\u2026ment.RESULT_LATITUDE, \"\")");
        String str3 = bundle.getString("RESULT_LONGITUDE", "");
        Intrinsics.checkNotNullExpressionValue(str3, "bundle.getString(Locatio\u2026ent.RESULT_LONGITUDE, \"\")");
        ProfileFragment3 profileFragment = this.fragment;
        // address is assigned only when lookupAddress returns true, because && skips the right side
        // otherwise. On failure the old address stays and showAddressError runs. Missing
        // coordinates arrive as empty strings.
        ReverseGeocoder reverseGeocoder = new ReverseGeocoder();
        // Only addresses inside Japan are accepted
        if (reverseGeocoder.lookupAddress(profileFragment.requireContext(), str2, str3) && (profileFragment.address = reverseGeocoder.address).contains("日本")) {
            profileFragment.getLocationViewModel().checkAddress(profileFragment.address);
        } else {
            profileFragment.showAddressError();
        }
        return Unit.INSTANCE;
    }
}
