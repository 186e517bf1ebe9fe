/*
 * Holds the string keys used for merchant extended attributes, split into two groups. The first
 * group has level names (L0 and L1) ending in underscores, and the second has plain attribute keys
 * written as lowercase words joined by single underscores. The class has no state and cannot be
 * created. Callers compare or join these strings directly, and Java string comparison is
 * case-sensitive, so the exact characters of each value matter.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

public final class MerchantExtendedAttributesConstants {
    /**
     * The private constructor, together with the final class, means no instance or subclass can
     * exist. Reach every member statically, as in MerchantExtendedAttributesConstants.L0_HOTEL.
     */
    private MerchantExtendedAttributesConstants() {
        /* CONSTANTS */
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /* Common L0 L1 attr names */

    public static final String L0_FOOD = "food_";
    /**
     * Unlike every other L0 and L1 name, L0_FOOD and L0_DRINKS end in a single underscore. A key
     * made by appending to one of them therefore has one underscore at the join, not two.
     */
    public static final String L0_DRINKS = "drinks_";
    /**
     * Related L1 names come in numbered runs, and the digit is part of the string itself. Attire
     * runs from 1 to 4, prohibited from 1 to 7, required from 1 to 5, parking from 1 to 5,
     * accessibility from 1 to 4 and room internet from 1 to 4.
     */
    public static final String L1_ATTIRE1 = "attire1__";
    public static final String L1_ATTIRE2 = "attire2__";
    public static final String L1_ATTIRE3 = "attire3__";
    public static final String L1_ATTIRE4 = "attire4__";

    public static final String L1_PROHIBITED1 = "prohibited1__";
    public static final String L1_PROHIBITED2 = "prohibited2__";
    public static final String L1_PROHIBITED3 = "prohibited3__";
    public static final String L1_PROHIBITED4 = "prohibited4__";
    public static final String L1_PROHIBITED5 = "prohibited5__";
    public static final String L1_PROHIBITED6 = "prohibited6__";
    public static final String L1_PROHIBITED7 = "prohibited7__";

    public static final String L1_REQUIRED1 = "required1__";
    public static final String L1_REQUIRED2 = "required2__";
    public static final String L1_REQUIRED3 = "required3__";
    public static final String L1_REQUIRED4 = "required4__";
    public static final String L1_REQUIRED5 = "required5__";


    /**
     * L0_GENERAL, L0_HOTEL, L0_ROOMS and L0_FACILITIES end in two underscores. The L1 names listed
     * after each of them mostly do not repeat that L0 text.
     */
    public static final String L0_GENERAL = "general__";
    public static final String L0_HOTEL = "hotel__";
    /**
     * Only one pets L1 name exists, and it still carries the digit: "pets1__". The plain key
     * GEN_PETS further down is "pets", with no digit or underscores.
     */
    public static final String L1_PETS = "pets1__";
    public static final String L1_PARKING1 = "parking1__";
    public static final String L1_PARKING2 = "parking2__";
    public static final String L1_PARKING3 = "parking3__";
    public static final String L1_PARKING4 = "parking4__";
    public static final String L1_PARKING5 = "parking5__";

    /**
     * The constant names say ACCESSIBILITY, but the values use the shorter "access", as in
     * "access2__". The plain key GEN_ACCESSIBILITY is the full word "accessibility".
     */
    public static final String L1_ACCESSIBILITY1 = "access1__";
    public static final String L1_ACCESSIBILITY2 = "access2__";
    public static final String L1_ACCESSIBILITY3 = "access3__";
    public static final String L1_ACCESSIBILITY4 = "access4__";


    public static final String L0_ROOMS = "rooms__";
    public static final String L1_SMOKING1 = "smoking1__";
    public static final String L1_SMOKING2 = "smoking2__";
    public static final String L1_ROOMSERVICE1 = "roomservice1__";

    public static final String L1_ROOMINTERNET1 = "roominternet1__";
    public static final String L1_ROOMINTERNET2 = "roominternet2__";
    public static final String L1_ROOMINTERNET3 = "roominternet3__";
    public static final String L1_ROOMINTERNET4 = "roominternet4__";

    public static final String L0_FACILITIES = "facilities__";
    /**
     * The spa names, unlike the other L1 names, start with the L0_FACILITIES text. For example,
     * "facilities__" + "spa1__" gives "facilities__spa1__", so a startsWith(L0_FACILITIES) test
     * matches all four.
     */
    public static final String L1_SPA1 = "facilities__spa1__";
    public static final String L1_SPA2 = "facilities__spa2__";
    public static final String L1_SPA3 = "facilities__spa3__";
    public static final String L1_SPA4 = "facilities__spa4__";

    /**
     * The pool names follow the same pattern as the spa names above and are also matched by
     * startsWith(L0_FACILITIES). For example, "facilities__pool3__" begins with "facilities__".
     */
    public static final String L1_FACILITIES_POOL1 = "facilities__pool1__";
    public static final String L1_FACILITIES_POOL2 = "facilities__pool2__";
    public static final String L1_FACILITIES_POOL3 = "facilities__pool3__";
    public static final String L1_FACILITIES_POOL4 = "facilities__pool4__";

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static final String PARKING = "parking";
    /**
     * The plain keys have no trailing underscores. PARKING ("parking") is a prefix of every
     * PARKING_* value and also of PARKING_DETAILS ("parking_details"). A startsWith("parking")
     * test therefore matches all of them, but not "parking1__"-style L1 names unless they are
     * checked separately.
     */
    public static final String PARKING_LOT = "parking_lot";
    /**
     * The constant's name is PARKING_VALLET and its value is "parking_valet". Look for the value,
     * not the name, when matching wire data.
     */
    public static final String PARKING_VALLET = "parking_valet";
    public static final String PARKING_STREET = "parking_street";
    public static final String PARKING_GARAGE = "parking_garage";
    public static final String PARKING_FREE = "parking_free";
    public static final String PARKING_VALIDATED = "parking_validated";

    public static final String MEAL_BREAKFAST = "meal_breakfast";
    public static final String MEAL_LUNCH = "meal_lunch";
    /**
     * The value here is "meal_deliver", so a key typed from the constant's name would not equal
     * it. Use the constant itself.
     */
    public static final String MEAL_DELIVERY = "meal_deliver";
    public static final String MEAL_TAKEOUT = "meal_takeout";
    public static final String MEAL_CATER = "meal_cater";
    public static final String MEAL_DINNER = "meal_dinner";

    public static final String OPT_VEGAN = "options_vegan";
    public static final String OPT_VEGETARIAN = "options_vegetarian";
    public static final String OPT_GLUTENFREE = "options_glutenfree";
    public static final String OPT_ORGANIC = "options_organic";
    public static final String OPT_HEALTHY = "options_healthy";
    public static final String OPT_LOWFAT = "options_lowfat";

    /**
     * ATTIRE is a prefix of both ATTIRE_PROHIBITED and ATTIRE_REQUIRED. These plain keys are
     * separate strings from the numbered L1 prohibited and required names above.
     */
    public static final String ATTIRE = "attire";
    public static final String ATTIRE_PROHIBITED = "attire_prohibited";
    public static final String ATTIRE_REQUIRED = "attire_required";

    /**
     * ALCOHOL is a prefix of the three ALCOHOL_* values. For example, "alcohol_byob" begins with
     * "alcohol".
     */
    public static final String ALCOHOL = "alcohol";
    public static final String ALCOHOL_BW = "alcohol_beer_wine";
    public static final String ALCOHOL_BYOB = "alcohol_byob";
    public static final String ALCOHOL_BAR = "alcohol_bar";

    public static final String KIDS_MENU = "kids_menu";
    /**
     * Several values differ from their constant names. KIDS_FRIENDLY is "kids_goodfor",
     * GEN_OUTDOORSITTING is "seating_outdoor" and GEN_GROUPS_FRIENDLY is "groups_goodfor".
     */
    public static final String KIDS_FRIENDLY = "kids_goodfor";
    public static final String GEN_WHEELCHAIR = "accessible_wheelchair";
    public static final String GEN_OUTDOORSITTING = "seating_outdoor";

    public static final String GEN_PRIVATE_ROOM = "room_private";
    /**
     * GEN_SMOKING is "smoking", but ROOMS_SMOKING is "non_smoking_rooms". So
     * "non_smoking_rooms".startsWith("smoking") is false, while "smoking1__" begins with
     * "smoking".
     */
    public static final String GEN_SMOKING = "smoking";
    public static final String GEN_PRICE = "price";
    public static final String GEN_WIFI = "wifi";
    public static final String GEN_GROUPS_FRIENDLY = "groups_goodfor";
    public static final String GEN_CASHONLY = "payment_cashonly";
    public static final String GEN_OPEN24 = "open_24hrs";
    public static final String GEN_RESERVATIONS = "reservations";

    public static final String GEN_EXPRESS_CHECK_IN = "express_check_in";
    public static final String GEN_PETS = "pets";
    public static final String GEN_ACCESSIBILITY = "accessibility";
    public static final String GEN_CHECKIN = "check_in";
    public static final String GEN_CHECKOUT = "check_out";

    public static final String ROOMS_AIRCON = "air_conditioning";
    public static final String ROOMS_CABLETV = "cable_tv";
    public static final String ROOMS_CNP = "complimentary_newspapers";
    public static final String ROOMS_CRIBS = "cribs";

    public static final String FACILITIES_FITNESS = "fitness_facilities";
    public static final String FACILITIES_LAUNDRY = "laundry_service";
    public static final String FACILITIES_BANQUET = "banquet_facilities";
    public static final String FACILITIES_BAR = "bar";
    public static final String FACILITIES_MEETING_ROOMS = "meeting_rooms";
    public static final String FACILITIES_BUSINESS_CENTER = "business_center";
    public static final String FACILITIES_RESTAURANT = "restaurant";
    public static final String FACILITIES_BREAKFAST = "complimentary_breakfast";
    public static final String FACILITIES_CONCIERGE = "concierge";
    public static final String FACILITIES_CATERING = "event_catering";
    /**
     * The value spells the number as a word, "twentyfour_hour_front_desk", unlike the constant
     * name.
     */
    public static final String FACILITIES_24DESK = "twentyfour_hour_front_desk";

    public static final String PARKING_DETAILS = "parking_details";
    /**
     * The room keys do not share the L0_ROOMS text. For example, ROOMS_SERVICE is "room_service"
     * and ROOMS_INTERNET is just "internet".
     */
    public static final String ROOMS_SMOKING = "non_smoking_rooms";
    public static final String ROOMS_SERVICE = "room_service";
    public static final String ROOMS_INTERNET = "internet";

    /**
     * These plain keys, "spa_services" and "pool", do not start with "facilities__". A
     * startsWith(L0_FACILITIES) test matches the L1 spa and pool names but not these keys.
     */
    public static final String FACILITIES_SPA = "spa_services";
    public static final String FACILITIES_POOL = "pool";
}
