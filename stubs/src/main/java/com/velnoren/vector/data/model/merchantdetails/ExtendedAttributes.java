// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.merchantdetails;

import java.util.ArrayList;

public class ExtendedAttributes {
    private Boolean parkingAvailable;
    private Boolean parkingLot;
    private Boolean valetParkingAvailable;
    private Boolean streetParkingAvailable;
    private Boolean garageParkingAvailable;
    private Boolean freeParking;
    private Boolean validatedParking;
    private Boolean servesAlcohol;
    private Boolean servesBeerWine;
    private Boolean byobAllowed;
    private Boolean alcoholBar;
    private Boolean veganOptions;
    private Boolean vegetarianOptions;
    private Boolean glutenFreeOptionsAvailable;
    private Boolean organicOptions;
    private Boolean healthyOptions;
    private Boolean lowFatOptions;
    private Boolean breakfastAvailable;
    private Boolean lunchAvailable;
    private Boolean deliveryAvailable;
    private Boolean takeoutAvailable;
    private Boolean cateringAvailable;
    private Boolean dinnerAvailable;
    private Boolean kidsMenuAvailable;
    private Boolean goodForKids;
    private Boolean wheelchairAccessible;
    private Boolean outdoorSeatingAvailable;
    private Boolean privateRoomAvailable;
    private Integer price;
    private Boolean smokingAllowed;
    private Boolean wifiAvailable;
    private Boolean goodForGroups;
    private ArrayList<String> cuisines;
    private Boolean cashOnly;
    private Boolean open24Hours;
    private Boolean takesReservations;
    private String checkIn;
    private String checkOut;
    private Boolean expressCheckIn;

    public Boolean getParkingAvailable() {
        return parkingAvailable;
    }

    public Boolean getParkingLot() {
        return parkingLot;
    }

    public Boolean getValetParkingAvailable() {
        return valetParkingAvailable;
    }

    public Boolean getStreetParkingAvailable() {
        return streetParkingAvailable;
    }

    public Boolean getGarageParkingAvailable() {
        return garageParkingAvailable;
    }

    public Boolean getFreeParking() {
        return freeParking;
    }

    public Boolean getValidatedParking() {
        return validatedParking;
    }

    public Boolean getServesAlcohol() {
        return servesAlcohol;
    }

    public Boolean getServesBeerWine() {
        return servesBeerWine;
    }

    public Boolean getByobAllowed() {
        return byobAllowed;
    }

    public Boolean getAlcoholBar() {
        return alcoholBar;
    }

    public Boolean getVeganOptions() {
        return veganOptions;
    }

    public Boolean getVegetarianOptions() {
        return vegetarianOptions;
    }

    public Boolean getGlutenFreeOptionsAvailable() {
        return glutenFreeOptionsAvailable;
    }

    public Boolean getOrganicOptions() {
        return organicOptions;
    }

    public Boolean getHealthyOptions() {
        return healthyOptions;
    }

    public Boolean getLowFatOptions() {
        return lowFatOptions;
    }

    public Boolean getBreakfastAvailable() {
        return breakfastAvailable;
    }

    public Boolean getLunchAvailable() {
        return lunchAvailable;
    }

    public Boolean getDeliveryAvailable() {
        return deliveryAvailable;
    }

    public Boolean getTakeoutAvailable() {
        return takeoutAvailable;
    }

    public Boolean getCateringAvailable() {
        return cateringAvailable;
    }

    public Boolean getDinnerAvailable() {
        return dinnerAvailable;
    }

    public Boolean getKidsMenuAvailable() {
        return kidsMenuAvailable;
    }

    public Boolean getGoodForKids() {
        return goodForKids;
    }

    public Boolean getWheelchairAccessible() {
        return wheelchairAccessible;
    }

    public Boolean getOutdoorSeatingAvailable() {
        return outdoorSeatingAvailable;
    }

    public Boolean getPrivateRoomAvailable() {
        return privateRoomAvailable;
    }

    public Integer getPrice() {
        return price;
    }

    public Boolean getSmokingAllowed() {
        return smokingAllowed;
    }

    public Boolean getWifiAvailable() {
        return wifiAvailable;
    }

    public Boolean getGoodForGroups() {
        return goodForGroups;
    }

    public ArrayList<String> getCuisines() {
        return cuisines;
    }

    public Boolean getCashOnly() {
        return cashOnly;
    }

    public Boolean getOpen24Hours() {
        return open24Hours;
    }

    public Boolean getTakesReservations() {
        return takesReservations;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public Boolean getExpressCheckIn() {
        return expressCheckIn;
    }
}
