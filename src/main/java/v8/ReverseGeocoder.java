/*
 * Turns a latitude and longitude given as strings into a one-line address through Android's
 * Geocoder, storing the result in the address field.
 */
package v8;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class ReverseGeocoder {
    /**
     * Left unchanged whenever a lookup returns false, so it may still hold an earlier address.
     */
    public String address = "";

    // Builds "country, admin area, locality" for the first match; false when nothing is found or lookup fails.
    public final boolean lookupAddress(Context context, String latitude, String longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.JAPAN);
        try {
            boolean found = false;
            // A malformed coordinate string throws NumberFormatException, which the catch below
            // turns into a false result; at most one match is requested.
            List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1);
            if (!addresses.isEmpty()) {
                String countryName = addresses.get(0).getCountryName();
                // A null country name throws here before address is assigned, which the catch also
                // turns into false.
                Objects.requireNonNull(countryName, "addresses[0].countryName");
                this.address = countryName;
                String adminArea = addresses.get(0).getAdminArea();
                if (adminArea != null && !StringsKt.isBlank(adminArea)) {
                    this.address = this.address + ", " + addresses.get(0).getAdminArea();
                }
                String locality = addresses.get(0).getLocality();
                if (locality != null && !StringsKt.isBlank(locality)) {
                    this.address = this.address + ", " + addresses.get(0).getLocality();
                }
                found = true;
            }
            return found;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
