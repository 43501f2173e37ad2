package app.ui;

import android.os.Bundle;

import v8.ReverseGeocoder;
import app.viewmodel.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoordinatesResultListener extends m7.g_2 implements Function2 {
    public final ProfileFragment3 fragment;

    public CoordinatesResultListener(ProfileFragment3 profileFragment) {
        super(2);
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        m7.f_2.f("<anonymous parameter 0>", str);
        m7.f_2.f("bundle", bundle);
        String str2 = bundle.getString("RESULT_LATITUDE", "");
        m7.f_2.e("bundle.getString(Locatio\u2026ment.RESULT_LATITUDE, \"\")", str2);
        String str3 = bundle.getString("RESULT_LONGITUDE", "");
        m7.f_2.e("bundle.getString(Locatio\u2026ent.RESULT_LONGITUDE, \"\")", str3);
        ProfileFragment3 profileFragment = this.fragment;
        // address is assigned only when resolve returns true, because && skips the right side
        // otherwise. On failure the old address stays and onAddressNotFound runs. Missing
        // coordinates arrive as empty strings.
        ReverseGeocoder reverseGeocoder = new ReverseGeocoder();
        // Only addresses inside Japan are accepted
        if (reverseGeocoder.resolve(profileFragment.Y(), str2, str3) && t7.q_2.k(profileFragment.address = reverseGeocoder.address, "日本")) {
            ((LocationViewModel) profileFragment.locationViewModel.getValue()).loadAddress(profileFragment.address);
        } else {
            profileFragment.onAddressNotFound();
        }
        return Unit.INSTANCE;
    }
}
