/*
 * Holds optional merchant amenity and service attributes, each mapped by @SerializedName to a JSON
 * key so Gson can read and write the object. Every field is a nullable wrapper, list, String or
 * MerchantTypeValue, and null means the attribute was never given, which is distinct from an
 * explicit false. Values arrive through the full positional constructor or through the no-argument
 * constructor, which delegates to it with every argument null. The getters return the stored
 * values unchanged.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantTypeValue;

import java.util.ArrayList;

public class MerchantExtendedAttributes {
    /**
     * Parking flags: parking is the general value and the parking_* keys refine it. Nothing here
     * ties them together, so parkingLot may be true while parking is null or false. Under Gson's
     * default settings, null fields are left out when serializing, so an unset flag is simply
     * absent from the output.
     */
    @SerializedName("parking")
    private final Boolean parking;
    @SerializedName("parking_lot")
    private final Boolean parkingLot;
    @SerializedName("parking_valet")
    private final Boolean parkingVallet;
    @SerializedName("parking_street")
    private final Boolean parkingStreet;
    @SerializedName("parking_garage")
    private final Boolean parkingGarage;
    @SerializedName("parking_free")
    private final Boolean parkingFree;
    @SerializedName("parking_validated")
    private final Boolean parkingValidated;
    /**
     * The attire keys hold free text; no set of allowed values is enforced here, so whatever
     * string the JSON carries is kept as is.
     */
    @SerializedName("attire")
    private final String attire;
    @SerializedName("attire_prohibited")
    private final String attireProhibited;
    @SerializedName("attire_required")
    private final String attireRequred;
    /**
     * Alcohol flags: the general alcohol key is stored in alco and the specific kinds in the three
     * fields that follow. Like the parking group, they are independent nullable values.
     */
    @SerializedName("alcohol")
    private final Boolean alco;
    @SerializedName("alcohol_beer_wine")
    private final Boolean alcoBeerWine;
    @SerializedName("alcohol_byob")
    private final Boolean alcoByob;
    @SerializedName("alcohol_bar")
    private final Boolean alcoBar;
    /**
     * Dietary option flags, one Boolean per key; null leaves the option unstated rather than
     * false.
     */
    @SerializedName("options_vegan")
    private final Boolean optionsVegan;
    @SerializedName("options_vegetarian")
    private final Boolean optionsVegetarian;
    @SerializedName("options_glutenfree")
    private final Boolean optionsGlutenFree;
    @SerializedName("options_organic")
    private final Boolean optionsOrganic;
    @SerializedName("options_healthy")
    private final Boolean optionsHealthy;
    @SerializedName("options_lowfat")
    private final Boolean optionsLowFat;
    @SerializedName("meal_breakfast")
    private final Boolean mealBreakfast;
    @SerializedName("meal_lunch")
    private final Boolean mealLunch;
    @SerializedName("meal_deliver")
    private final Boolean mealDelivery;
    @SerializedName("meal_takeout")
    private final Boolean mealTakeout;
    @SerializedName("meal_cater")
    private final Boolean mealCater;
    @SerializedName("meal_dinner")
    private final Boolean mealDinner;
    /**
     * Kids, wheelchair, seating and private room flags follow the same pattern of one independent
     * nullable Boolean per key.
     */
    @SerializedName("kids_menu")
    private final Boolean kidsMenu;
    @SerializedName("kids_goodfor")
    private final Boolean kidsGoodFor;
    /**
     * The wheelchair flag is a single Boolean, separate from the accessibility key further down,
     * which holds a list of strings.
     */
    @SerializedName("accessible_wheelchair")
    private final Boolean accessibleWheelChair;
    @SerializedName("seating_outdoor")
    private final Boolean seatingOutdoor;
    @SerializedName("room_private")
    private final Boolean roomPrivate;
    /**
     * Price is kept as a Double with no range check here, so any number the JSON carries,
     * fractional or negative, is stored unchanged.
     */
    @SerializedName("price")
    private final Double price;
    @SerializedName("smoking")
    private final Boolean smoking;
    /**
     * Owner is free text, stored exactly as sent.
     */
    @SerializedName("owner")
    private final String owner;
    @SerializedName("wifi")
    private final Boolean wifi;
    @SerializedName("groups_goodfor")
    private final Boolean groupsGoodFor;
    /**
     * Founded is an Integer, so a missing value stays null instead of becoming 0.
     */
    @SerializedName("founded")
    private final Integer founded;
    /**
     * Cuisine is a JSON array of strings. The list object is stored and later returned by
     * reference, so edits through getCuisine change this instance's data.
     */
    @SerializedName("cuisine")
    private final ArrayList<String> cuisine;
    /**
     * Cash-only, round-the-clock and reservation flags, each a separate nullable Boolean with no
     * cross-check against the others.
     */
    @SerializedName("payment_cashonly")
    private final Boolean paymentCashOnly;
    @SerializedName("open_24hrs")
    private final Boolean open24Hours;
    @SerializedName("reservations")
    private final Boolean reservations;
    /**
     * Check-in and check-out values are kept as raw strings. No format is parsed or checked here,
     * so code that compares or displays them must handle whatever text arrives.
     */
    @SerializedName("check_in")
    private final String checkIn;
    @SerializedName("check_out")
    private final String checkOut;
    @SerializedName("express_check_in")
    private final Boolean expressCheckIn;
    /**
     * Pets is read and written through MerchantTypeValue rather than Boolean, so its JSON form is
     * whatever Gson produces for that type; null still means unstated.
     */
    @SerializedName("pets")
    private final MerchantTypeValue pets;
    /**
     * Accessibility is a string list stored by reference, like cuisine.
     */
    @SerializedName("accessibility")
    private final ArrayList<String> accessibility;
    /**
     * Amenity flags run from here down to frontDesk24. Several field names are shorter than their
     * keys, such as fitness for fitness_facilities and frontDesk24 for twentyfour_hour_front_desk,
     * so search by key when matching server fields.
     */
    @SerializedName("air_conditioning")
    private final Boolean airConditioning;
    @SerializedName("cable_tv")
    private final Boolean cableTv;
    @SerializedName("complimentary_newspapers")
    private final Boolean complimentaryNewspapers;
    @SerializedName("cribs")
    private final Boolean cribs;
    @SerializedName("fitness_facilities")
    private final Boolean fitness;
    @SerializedName("laundry_service")
    private final Boolean laundry;
    @SerializedName("banquet_facilities")
    private final Boolean banquet;
    @SerializedName("bar")
    private final Boolean bar;
    @SerializedName("meeting_rooms")
    private final Boolean meetingRooms;
    @SerializedName("business_center")
    private final Boolean businessCenter;
    @SerializedName("restaurant")
    private final Boolean restaurant;
    @SerializedName("complimentary_breakfast")
    private final Boolean complimentaryBreakfast;
    @SerializedName("concierge")
    private final Boolean concierge;
    @SerializedName("event_catering")
    private final Boolean eventCatering;
    @SerializedName("twentyfour_hour_front_desk")
    private final Boolean frontDesk24;
    /**
     * The remaining six attributes use MerchantTypeValue like pets. Their names also differ from
     * some keys: roomsInternet is stored under internet and spa under spa_services.
     */
    @SerializedName("parking_details")
    private final MerchantTypeValue parkingDetails;
    @SerializedName("non_smoking_rooms")
    private final MerchantTypeValue roomsSmoking;
    @SerializedName("room_service")
    private final MerchantTypeValue roomsService;
    @SerializedName("internet")
    private final MerchantTypeValue roomsInternet;
    @SerializedName("spa_services")
    private final MerchantTypeValue spa;
    @SerializedName("pool")
    private final MerchantTypeValue pool;

    /**
     * Takes one argument per field, in declaration order, and stores each unchanged with no
     * validation or copying. With so many neighbouring Boolean parameters, swapping two arguments
     * still compiles and silently stores a value under the wrong key, so match the argument order
     * against the field list.
     */
    public MerchantExtendedAttributes(Boolean parking,
                                      Boolean parkingLot,
                                      Boolean parkingVallet,
                                      Boolean parkingStreet,
                                      Boolean parkingGarage,
                                      Boolean parkingFree,
                                      Boolean parkingValidated,
                                      String attire,
                                      String attireProhibited,
                                      String attireRequred,
                                      Boolean alco,
                                      Boolean alcoBeerWine,
                                      Boolean alcoByob,
                                      Boolean alcoBar,
                                      Boolean optionsVegan,
                                      Boolean optionsVegetarian,
                                      Boolean optionsGlutenFree,
                                      Boolean optionsOrganic,
                                      Boolean optionsHealthy,
                                      Boolean optionsLowFat,
                                      Boolean mealBreakfast,
                                      Boolean mealLunch,
                                      Boolean mealDelivery,
                                      Boolean mealTakeout,
                                      Boolean mealCater,
                                      Boolean mealDinner,
                                      Boolean kidsMenu,
                                      Boolean kidsGoodFor,
                                      Boolean accessibleWheelChair,
                                      Boolean seatingOutdoor,
                                      Boolean roomPrivate,
                                      Double price,
                                      Boolean smoking,
                                      String owner,
                                      Boolean wifi,
                                      Boolean groupsGoodFor,
                                      Integer founded,
                                      ArrayList<String> cuisine,
                                      Boolean paymentCashOnly,
                                      Boolean open24Hours,
                                      Boolean reservations,
                                      String checkIn,
                                      String checkOut,
                                      Boolean expressCheckIn,
                                      MerchantTypeValue pets,
                                      ArrayList<String> accessibility,
                                      Boolean airConditioning,
                                      Boolean cableTv,
                                      Boolean complimentaryNewspapers,
                                      Boolean cribs,
                                      Boolean fitness,
                                      Boolean laundry,
                                      Boolean banquet,
                                      Boolean bar,
                                      Boolean meetingRooms,
                                      Boolean businessCenter,
                                      Boolean restaurant,
                                      Boolean complimentaryBreakfast,
                                      Boolean concierge,
                                      Boolean eventCatering,
                                      Boolean frontDesk24,
                                      MerchantTypeValue parkingDetails,
                                      MerchantTypeValue roomsSmoking,
                                      MerchantTypeValue roomsService,
                                      MerchantTypeValue roomsInternet,
                                      MerchantTypeValue spa,
                                      MerchantTypeValue pool) {
        // Assignments mirror the parameter list one to one. Java requires each final field to be
        // assigned exactly once here, so a forgotten field is caught at compile time.
        this.parking = parking;
        this.parkingLot = parkingLot;
        this.parkingVallet = parkingVallet;
        this.parkingStreet = parkingStreet;
        this.parkingGarage = parkingGarage;
        this.parkingFree = parkingFree;
        this.parkingValidated = parkingValidated;
        this.attire = attire;
        this.attireProhibited = attireProhibited;
        this.attireRequred = attireRequred;
        this.alco = alco;
        this.alcoBeerWine = alcoBeerWine;
        this.alcoByob = alcoByob;
        this.alcoBar = alcoBar;
        this.optionsVegan = optionsVegan;
        this.optionsVegetarian = optionsVegetarian;
        this.optionsGlutenFree = optionsGlutenFree;
        this.optionsOrganic = optionsOrganic;
        this.optionsHealthy = optionsHealthy;
        this.optionsLowFat = optionsLowFat;
        this.mealBreakfast = mealBreakfast;
        this.mealLunch = mealLunch;
        this.mealDelivery = mealDelivery;
        this.mealTakeout = mealTakeout;
        this.mealCater = mealCater;
        this.mealDinner = mealDinner;
        this.kidsMenu = kidsMenu;
        this.kidsGoodFor = kidsGoodFor;
        this.accessibleWheelChair = accessibleWheelChair;
        this.seatingOutdoor = seatingOutdoor;
        this.roomPrivate = roomPrivate;
        this.price = price;
        this.smoking = smoking;
        this.owner = owner;
        this.wifi = wifi;
        this.groupsGoodFor = groupsGoodFor;
        this.founded = founded;
        // cuisine and accessibility keep the caller's list, so later changes to that list show up
        // in this object.
        this.cuisine = cuisine;
        this.paymentCashOnly = paymentCashOnly;
        this.open24Hours = open24Hours;
        this.reservations = reservations;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.expressCheckIn = expressCheckIn;
        this.pets = pets;
        this.accessibility = accessibility;
        this.airConditioning = airConditioning;
        this.cableTv = cableTv;
        this.complimentaryNewspapers = complimentaryNewspapers;
        this.cribs = cribs;
        this.fitness = fitness;
        this.laundry = laundry;
        this.banquet = banquet;
        this.bar = bar;
        this.meetingRooms = meetingRooms;
        this.businessCenter = businessCenter;
        this.restaurant = restaurant;
        this.complimentaryBreakfast = complimentaryBreakfast;
        this.concierge = concierge;
        this.eventCatering = eventCatering;
        this.frontDesk24 = frontDesk24;
        this.parkingDetails = parkingDetails;
        this.roomsSmoking = roomsSmoking;
        this.roomsService = roomsService;
        this.roomsInternet = roomsInternet;
        this.spa = spa;
        this.pool = pool;

    }

    /**
     * Builds an instance with every attribute null by passing one null per parameter. Adding a
     * field means extending both the full constructor and this null list so the counts stay equal.
     * Gson uses a no-argument constructor when one exists, so keys absent from the JSON leave
     * their fields null.
     */
    public MerchantExtendedAttributes() {
        this(null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * Getters return the stored wrapper directly. Unboxing a null Boolean, for example in if
     * (getParking()), throws NullPointerException, so test for null or use
     * Boolean.TRUE.equals(...).
     */
    public Boolean getParking() {
        return parking;
    }

    public Boolean getParkingLot() {
        return parkingLot;
    }

    public Boolean getParkingVallet() {
        return parkingVallet;
    }

    public Boolean getParkingStreet() {
        return parkingStreet;
    }

    public Boolean getParkingGarage() {
        return parkingGarage;
    }

    public Boolean getParkingFree() {
        return parkingFree;
    }

    public Boolean getParkingValidated() {
        return parkingValidated;
    }

    public String getAttire() {
        return attire;
    }

    public String getAttireProhibited() {
        return attireProhibited;
    }

    public String getAttireRequred() {
        return attireRequred;
    }

    public Boolean getAlco() {
        return alco;
    }

    public Boolean getAlcoBeerWine() {
        return alcoBeerWine;
    }

    public Boolean getAlcoByob() {
        return alcoByob;
    }

    public Boolean getAlcoBar() {
        return alcoBar;
    }

    public Boolean getOptionsVegan() {
        return optionsVegan;
    }

    public Boolean getOptionsVegetarian() {
        return optionsVegetarian;
    }

    public Boolean getOptionsGlutenFree() {
        return optionsGlutenFree;
    }

    public Boolean getOptionsOrganic() {
        return optionsOrganic;
    }

    public Boolean getOptionsHealthy() {
        return optionsHealthy;
    }

    public Boolean getOptionsLowFat() {
        return optionsLowFat;
    }

    public Boolean getMealBreakfast() {
        return mealBreakfast;
    }

    public Boolean getMealLunch() {
        return mealLunch;
    }

    public Boolean getMealDelivery() {
        return mealDelivery;
    }

    public Boolean getMealTakeout() {
        return mealTakeout;
    }

    public Boolean getMealCater() {
        return mealCater;
    }

    public Boolean getMealDinner() {
        return mealDinner;
    }

    public Boolean getKidsMenu() {
        return kidsMenu;
    }

    public Boolean getKidsGoodFor() {
        return kidsGoodFor;
    }

    public Boolean getAccessibleWheelChair() {
        return accessibleWheelChair;
    }

    public Boolean getSeatingOutdoor() {
        return seatingOutdoor;
    }

    public Boolean getRoomPrivate() {
        return roomPrivate;
    }

    /**
     * Returns null when no price was given; unboxing that into a double throws
     * NullPointerException.
     */
    public Double getPrice() {
        return price;
    }

    public Boolean getSmoking() {
        return smoking;
    }

    public String getOwner() {
        return owner;
    }

    public Boolean getWifi() {
        return wifi;
    }

    public Boolean getGroupsGoodFor() {
        return groupsGoodFor;
    }

    /**
     * Returns null rather than 0 when founded was not given.
     */
    public Integer getFounded() {
        return founded;
    }

    public ArrayList<String> getCuisine() {
        return cuisine;
    }

    public Boolean getPaymentCashOnly() {
        return paymentCashOnly;
    }

    public Boolean getOpen24Hours() {
        return open24Hours;
    }

    public Boolean getReservations() {
        return reservations;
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

    public MerchantTypeValue getPets() {
        return pets;
    }

    /**
     * Returns the same list instance held by the field, not a copy.
     */
    public ArrayList<String> getAccessibility() {
        return accessibility;
    }

    public Boolean getAirConditioning() {
        return airConditioning;
    }

    public Boolean getCableTv() {
        return cableTv;
    }

    public Boolean getComplimentaryNewspapers() {
        return complimentaryNewspapers;
    }

    public Boolean getCribs() {
        return cribs;
    }

    public Boolean getFitness() {
        return fitness;
    }

    public Boolean getLaundry() {
        return laundry;
    }

    public Boolean getBanquet() {
        return banquet;
    }

    public Boolean getBar() {
        return bar;
    }

    public Boolean getMeetingRooms() {
        return meetingRooms;
    }

    public Boolean getBusinessCenter() {
        return businessCenter;
    }

    public Boolean getRestaurant() {
        return restaurant;
    }

    public Boolean getComplimentaryBreakfast() {
        return complimentaryBreakfast;
    }

    public Boolean getConcierge() {
        return concierge;
    }

    public Boolean getEventCatering() {
        return eventCatering;
    }

    public Boolean getFrontDesk24() {
        return frontDesk24;
    }

    /**
     * Returns the MerchantTypeValue as stored; it is null when the key was absent or the
     * no-argument constructor was used.
     */
    public MerchantTypeValue getParkingDetails() {
        return parkingDetails;
    }

    public MerchantTypeValue getRoomsSmoking() {
        return roomsSmoking;
    }

    public MerchantTypeValue getRoomsService() {
        return roomsService;
    }

    public MerchantTypeValue getRoomsInternet() {
        return roomsInternet;
    }

    public MerchantTypeValue getSpa() {
        return spa;
    }

    /**
     * Returns pool as stored, null when the JSON did not carry the key.
     */
    public MerchantTypeValue getPool() {
        return pool;
    }
}
