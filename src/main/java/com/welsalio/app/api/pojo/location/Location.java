/*
 * Holds one resolved location: its coordinates and address parts, with an emptiness check that
 * counts null and empty strings alike.
 */
package com.welsalio.app.api.pojo.location;

/**
 * A resolved location.
 */
public class Location {
    public int locationType;
    public double longitude;
    public double latitude;
    public String country;
    public String province;
    public String city;
    public String district;
    public String street;

    public Location() {
    }

    /**
     * Arguments follow field order; longitude comes before latitude, and swapping them still
     * compiles.
     */
    public Location(int locationType, double longitude, double latitude, String country, String province,
                    String city, String district, String street) {
        this.locationType = locationType;
        this.longitude = longitude;
        this.latitude = latitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    /**
     * True when neither country, province nor city is known.
     */
    public boolean isEmpty() {
        // Example: country null, province empty and city set gives false; only all three blank
        // gives true.
        return isBlank(country) && isBlank(province) && isBlank(city);
    }

    private static boolean isBlank(String s) {
        return s == null || s.isEmpty();
    }
}
