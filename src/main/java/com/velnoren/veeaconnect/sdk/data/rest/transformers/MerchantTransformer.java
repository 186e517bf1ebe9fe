/*
 * Converts merchant data from REST response models into presentation entities and, for opening
 * hours, back again. The entry point from(ResponseMerchant) copies identity, contact and location
 * fields and expands the seven-day hours model into DayOfWeek entries. It then hands the same
 * MerchantPresentable to the photo and address decorators and, when extended attributes exist, to
 * a restaurant or hotel decorator chosen by source type. Those decorators build trees of attribute
 * presentables (groups, switches, checkboxes, radio buttons, time pickers) through small
 * add-if-present helpers that skip null Boolean values. Further overloads map category trees,
 * recording selected ids into a caller-supplied map, and social links, indexed by link type.
 */
package com.velnoren.veeaconnect.sdk.data.rest.transformers;

import com.velnoren.vector.data.model.Context;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.MerchantCategory;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.MerchantSocial;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.ResponseMerchantHours;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.ResponseMerchantPhoto;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseMerchant;
import com.velnoren.veeaconnect.sdk.domain.entities.DayOfWeek;
import com.velnoren.veeaconnect.sdk.domain.entities.DayOfWeekInterval;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantCategoryPresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantCheckboxAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantCheckboxGroupAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantContext;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantListAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantListedCheckboxAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantNotDisplayableDoubleAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPhotoPresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantRadioButtonAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantRadioGroupAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantSocialLinkType;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantSocialPresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantSwitchAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantTimePickerAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantTwistedCheckboxAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantTwistedSwitchAttributePresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.Weekdays;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static mapping functions and constants, and keeps no state between calls, so the
 * methods can be called in any order.
 */
public class MerchantTransformer {
    /**
     * Only code in this package or a subclass can construct it, and an instance adds nothing
     * because every member is static.
     */
    protected MerchantTransformer(){}

    /**
     * adaptDayOfWeek reads an interval running from DAY_START to either DAY_END_TYPE1 or
     * DAY_END_TYPE2 as open all day, so both end spellings count.
     */
    public static final String DAY_START = "00:00";
    public static final String DAY_END_TYPE1 = "24:00";
    public static final String DAY_END_TYPE2 = "23:59";
    /**
     * Placeholder given to time-picker attributes when the response has no value or an empty
     * string for them.
     */
    public static final String UNKNOWN = "?";

    /**
     * Builds exactly seven DayOfWeek entries in Sunday-to-Saturday order, one per day getter of
     * the hours model. A null hours object passes null for every day, so each entry comes back
     * marked undefined instead of the call failing.
     */
    private static List<DayOfWeek> from(ResponseMerchantHours mh){
        ArrayList<DayOfWeek> result = new ArrayList<>();
        result.add(adaptDayOfWeek(Weekdays.SUN,mh == null ? null : mh.getSun()));
        result.add(adaptDayOfWeek(Weekdays.MON,mh == null ? null : mh.getMon()));
        result.add(adaptDayOfWeek(Weekdays.TUE,mh == null ? null : mh.getTue()));
        result.add(adaptDayOfWeek(Weekdays.WED,mh == null ? null : mh.getWed()));
        result.add(adaptDayOfWeek(Weekdays.THU,mh == null ? null : mh.getThu()));
        result.add(adaptDayOfWeek(Weekdays.FRI,mh == null ? null : mh.getFri()));
        result.add(adaptDayOfWeek(Weekdays.SAT,mh == null ? null : mh.getSat()));
        return result;
    }

    /**
     * Reverse of the hours expansion: walks the list by index, lets Weekdays.Companion.fromInt
     * pick the day for each index, and writes that day's intervals into the builder as two-element
     * lists. The list is read without a null check.
     */
    public static ResponseMerchantHours fromDayOfWeekList(List<DayOfWeek> dowl){
        ResponseMerchantHours.Builder mh = new ResponseMerchantHours.Builder();
        for (int i=0;i<dowl.size();i++) {
            // A new list for each day, so a day with no intervals is written as an empty list
            // rather than left unset; adaptDayOfWeek would read such an empty list back as closed
            // all day.
            List<List<String>> arrayLists = new ArrayList<>();
            for (DayOfWeekInterval interval:
                    dowl.get(i).getIntervals()
                 ) {
                // Double-brace initialisation makes an anonymous ArrayList subclass holding
                // exactly two entries, from first and till second, the same index order
                // adaptDayOfWeek reads.
                arrayLists.add(new ArrayList<String>() {{add(interval.getFrom());add(interval.getTill());}});
            }
            switch (Weekdays.Companion.fromInt(i)){
                case SUN:
                    mh.sun(arrayLists);
                    break;
                case MON:
                    mh.mon(arrayLists);
                    break;
                case TUE:
                    mh.tue(arrayLists);
                    break;
                case WED:
                    mh.wed(arrayLists);
                    break;
                case THU:
                    mh.thu(arrayLists);
                    break;
                case FRI:
                    mh.fri(arrayLists);
                    break;
                case SAT:
                    mh.sat(arrayLists);
                    break;
                default:
                    // Any day returned by fromInt that is not one of the seven cases aborts the
                    // whole conversion with IllegalArgumentException.
                    throw new IllegalArgumentException();
            }
        }
        return mh.build();
    }

    /**
     * Sorts one day into three states by the shape of its input: null means undefined, an empty
     * list means closed all day, and anything else means open with the listed intervals. Each
     * inner list must hold at least two strings, read as from at index 0 and till at index 1. Any
     * further entries are ignored.
     */
    private static DayOfWeek adaptDayOfWeek(Weekdays weekDay, List<List<String>> input){
        DayOfWeek dow = new DayOfWeek();
        dow.setDayId(weekDay);
        if (input == null){
            //nothing: undefined
            dow.setUndefined(true);
        } else if (input.isEmpty()){
            dow.setAllDayClosed(true);
            //Closed
        } else {
            //Open
            dow.setOpen(true);
            for (List<String> list:
                 input) {
                DayOfWeekInterval interval = new DayOfWeekInterval();
                interval.setFrom(list.get(0));
                interval.setTill(list.get(1));
                // An interval from "00:00" to "24:00" or "23:59" marks the day open all day and
                // ends the loop, so earlier intervals are kept and later ones dropped. For
                // [["09:00","12:00"],["00:00","24:00"],["13:00","18:00"]] the day keeps
                // 09:00–12:00 and 00:00–24:00, allDayOpen is true, and 13:00–18:00 is never read.
                if (interval.getFrom().equals(DAY_START) && (interval.getTill().equals(DAY_END_TYPE1) || interval.getTill().equals(DAY_END_TYPE2))){
                    dow.setAllDayOpen(true);
                    dow.getIntervals().add(interval);
                    break;
                } else {
                    dow.getIntervals().add(interval);
                }
            }
        }
        return dow;
    }

    /**
     * Uses the first photo's URL as the main photo and adds one MerchantPhotoPresentable per
     * photo, in response order, to the photo extras. A null or empty photo list leaves both
     * untouched.
     */
    private static void decorateWithPhotosInfo(MerchantPresentable merchantToDecorate, ResponseMerchant responseMerchant){
        //Additional features
        //Photos
        if (responseMerchant.getPhotos() != null && responseMerchant.getPhotos().size()>0){
            merchantToDecorate.setPhoto(responseMerchant.getPhotos().get(0).getImageUrl());
            for (ResponseMerchantPhoto mp:
                 responseMerchant.getPhotos()) {
                MerchantPhotoPresentable mpp =new MerchantPhotoPresentable();
                mpp.setImageUrl(mp.getImageUrl());
                // The attribution name takes priority over the attribution user name. When both
                // are null the attribution keeps its default.
                if (mp.getAttributionName() != null){
                    mpp.setAttribution(mp.getAttributionName());
                } else if (mp.getAttributionUserName() != null){
                    mpp.setAttribution(mp.getAttributionUserName());
                }
                // Optional link fields are copied only when present, so a missing logo or
                // attribution URL keeps the presentable's default.
                if(mp.getAttributionLogoUrl() != null){
                    mpp.setAttributionLogoUrl(mp.getAttributionLogoUrl());
                }
                if (mp.getAttributionUrl() != null){
                    mpp.setAttributionUrl(mp.getAttributionUrl());
                }
                merchantToDecorate.getPhotoExtras().add(mpp);
            }
        }
    }

    /**
     * The suppressed warning concerns the locale-less toUpperCase applied to the country below.
     * The street address becomes both addressP1 and the start of the full address. Post town,
     * locality and post code, when non-empty, are joined into addressP2 in that fixed order and
     * then appended to the full address.
     */
    @SuppressFBWarnings("DM_CONVERT_CASE")
    private static void decorateWithAddressInfo(MerchantPresentable merchantPresentable, ResponseMerchant responseMerchant){
        //Additional features
        //Address extra presentation
        if (responseMerchant.getAddress() != null){
            merchantPresentable.setAddressP1(responseMerchant.getAddress());
            merchantPresentable.setAddress(responseMerchant.getAddress());
        }

        //Separate by commas
        String addressBitSeparator = ", ";
        // Only non-empty parts are collected, so a missing part leaves no doubled separator in the
        // joined text.
        ArrayList<String> combinedAddresses = new ArrayList<>();
        if (responseMerchant.getPostTown() != null && responseMerchant.getPostTown().length()>0) {
            combinedAddresses.add(responseMerchant.getPostTown());
        }
        if (responseMerchant.getLocality() != null && responseMerchant.getLocality().length()>0) {
            combinedAddresses.add(responseMerchant.getLocality());
            // Locality also gets its own field, unlike post town, which only appears inside the
            // joined text.
            merchantPresentable.setLocality(responseMerchant.getLocality());
        }
        if (responseMerchant.getPostCode() != null && responseMerchant.getPostCode().length()>0) {
            combinedAddresses.add(responseMerchant.getPostCode());
        }
        if (!combinedAddresses.isEmpty()){//If available
            for (String addressBit:
                 combinedAddresses) {
                // Each part is appended with a trailing ", " onto whatever addressP2 already
                // holds, and the last separator is then cut off by its length. With addressP2
                // starting empty, post town "Springfield" and post code "12345" give "Springfield,
                // 12345, ", trimmed to "Springfield, 12345".
                merchantPresentable.setAddressP2(merchantPresentable.getAddressP2() + addressBit + addressBitSeparator);
            }
            //Remove last comma
            merchantPresentable.setAddressP2(merchantPresentable.getAddressP2().substring(0,merchantPresentable.getAddressP2().length()-addressBitSeparator.length()));
            // Reads the address already on the presentable, which the block above sets only when
            // the response has one. With street "1 Main St" the full address becomes "1 Main St,
            // Springfield, 12345". When the address is empty, the joined parts alone become the
            // address.
            if (merchantPresentable.getAddress().length() > 0){
                merchantPresentable.setAddress(merchantPresentable.getAddress()+addressBitSeparator+merchantPresentable.getAddressP2());
            } else {
                merchantPresentable.setAddress(merchantPresentable.getAddressP2());
            }
        }
        if (responseMerchant.getCountry() != null) {
            // Country is stored upper-cased using the default locale.
            merchantPresentable.setCountry(responseMerchant.getCountry().toUpperCase());
        }
        if (responseMerchant.getRegion() != null) {
            merchantPresentable.setRegion(responseMerchant.getRegion());
        }
        // Post code is stored here even when empty, whereas the join above skips an empty one.
        if (responseMerchant.getPostCode() != null) {
            merchantPresentable.setPostCode(responseMerchant.getPostCode());
        }
        if (responseMerchant.getNeighborhood() != null && !responseMerchant.getNeighborhood().isEmpty()) {
            // Only the first neighbourhood in the list is kept.
            merchantPresentable.setNeighborhood(responseMerchant.getNeighborhood().get(0));
        }
    }

    /**
     * Builds the restaurant attribute groups and appends them to the extras in a fixed order:
     * food, drinks (only when the alcohol flag is present), attire, prohibited attire, required
     * attire, then general. It needs non-null extended attributes, which from(ResponseMerchant)
     * checks before calling. Switch children are added only for non-null Boolean values, so an
     * absent answer produces no entry rather than a false one.
     */
    private static void decorateWithRestaurantAttributes(MerchantPresentable merchantPresentable, ResponseMerchant responseMerchant){
        //Additional features
        //Attributes

        MerchantAttributePresentable map = new MerchantAttributePresentable("food_");
        //Meals
        map.setCollapsed(false);
        // The food group stays expanded. Each meal and option flag becomes a switch child only
        // when the response has a value for it, in the order called here.
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getMealBreakfast(),"meal_breakfast");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getMealLunch(),"meal_lunch");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getMealDinner(),"meal_dinner");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getMealTakeout(),"meal_takeout");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getMealDelivery(),"meal_deliver");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getMealCater(),"meal_cater");
        //Options
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getOptionsVegetarian(),"options_vegetarian");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getOptionsVegan(),"options_vegan");
        // Goes straight to the list overload. The map overload forwards to the same children list,
        // so the result is the same as for the lines around it.
        addSwitchableAttributeIfExists(map.getChildren(),responseMerchant.getExtendedAttributes().getOptionsGlutenFree(),"options_glutenfree");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getOptionsLowFat(),"options_lowfat");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getOptionsOrganic(),"options_organic");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getOptionsHealthy(),"options_healthy");
        merchantPresentable.getExtras().add(map);
        //Alcohol
        if (responseMerchant.getExtendedAttributes().getAlco()!=null){
            // The drinks group exists only when the main alcohol flag is present. Its one switch
            // carries that flag and holds the alcohol_bar, alcohol_beer_wine and alcohol_byob
            // checkboxes, each added only when its own flag is non-null.
            map = new MerchantAttributePresentable("drinks_");
            map.setCollapsed(false);
            MerchantSwitchAttributePresentable map2 = new MerchantSwitchAttributePresentable("alcohol");
            map2.setCollapsed(false);
            map2.setValue(responseMerchant.getExtendedAttributes().getAlco());
            addCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getAlcoBar(),"alcohol_bar");
            addCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getAlcoBeerWine(),"alcohol_beer_wine");
            addCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getAlcoByob(),"alcohol_byob");
            map.getChildren().add(map2);
            merchantPresentable.getExtras().add(map);
        }
        //Attire
        map = new MerchantRadioGroupAttributePresentable("attire");
        // The attire group reuses map and is cast back to the radio-group type wherever its value
        // is read or set. Four radio buttons with fixed keys are always added, and each is
        // selected only when the group value equals its key exactly. An attire of "formal" selects
        // only the fourth button, and any other text selects none.
        map.setCollapsed(false);
        if (responseMerchant.getExtendedAttributes().getAttire()!=null){
            ((MerchantRadioGroupAttributePresentable)map).setValue(responseMerchant.getExtendedAttributes().getAttire());}
        MerchantRadioButtonAttributePresentable presentable= new MerchantRadioButtonAttributePresentable("attire1__");
        presentable.setKey("streetwear");
        presentable.setValue((((MerchantRadioGroupAttributePresentable)map).getValue().equals("streetwear")));
        map.getChildren().add(presentable);
        presentable= new MerchantRadioButtonAttributePresentable("attire2__");
        presentable.setKey("smart casual");
        presentable.setValue((((MerchantRadioGroupAttributePresentable)map).getValue().equals("smart casual")));
        map.getChildren().add(presentable);
        presentable= new MerchantRadioButtonAttributePresentable("attire3__");
        presentable.setKey("business casual");
        presentable.setValue((((MerchantRadioGroupAttributePresentable)map).getValue().equals("business casual")));
        map.getChildren().add(presentable);
        presentable= new MerchantRadioButtonAttributePresentable("attire4__");
        presentable.setKey("formal");
        presentable.setValue((((MerchantRadioGroupAttributePresentable)map).getValue().equals("formal")));
        map.getChildren().add(presentable);
        merchantPresentable.getExtras().add(map);
        //Prohibited attire
        MerchantCheckboxGroupAttributePresentable presentable2 = new MerchantCheckboxGroupAttributePresentable("attire_prohibited");
        // Starts as an empty array, so when no prohibited attire is given every checkbox below
        // comes out unchecked.
        String[] subcats = new String[0];
        if (responseMerchant.getExtendedAttributes().getAttireProhibited()!=null){
            presentable2.setValue(responseMerchant.getExtendedAttributes().getAttireProhibited());
            // The value is split on ";" and each piece compared exactly, with no trimming or case
            // folding. "hats;denim" checks hats and denim, while "hats; denim" checks only hats
            // because the second piece is " denim".
            subcats = responseMerchant.getExtendedAttributes().getAttireProhibited().split(";");
        }
        presentable2.setCollapsed(false);
        // All seven checkboxes with fixed keys are added whether checked or not, so the group
        // always holds the full set of options.
        MerchantCheckboxAttributePresentable presentable1;
        presentable1= new MerchantCheckboxAttributePresentable("prohibited1__");
        presentable1.setKey("hats");
        presentable1.setValue(isSubcatMatch(subcats,"hats"));
        presentable2.getChildren().add(presentable1);
        presentable1= new MerchantCheckboxAttributePresentable("prohibited2__");
        presentable1.setKey("tank tops");
        presentable1.setValue(isSubcatMatch(subcats,"tank tops"));
        presentable2.getChildren().add(presentable1);
        presentable1= new MerchantCheckboxAttributePresentable("prohibited3__");
        presentable1.setKey("denim");
        presentable1.setValue(isSubcatMatch(subcats,"denim"));
        presentable2.getChildren().add(presentable1);
        presentable1= new MerchantCheckboxAttributePresentable("prohibited4__");
        presentable1.setKey("flip flops");
        presentable1.setValue(isSubcatMatch(subcats,"flip flops"));
        presentable2.getChildren().add(presentable1);
        presentable1= new MerchantCheckboxAttributePresentable("prohibited5__");
        presentable1.setKey("athletic wear");
        presentable1.setValue(isSubcatMatch(subcats,"athletic wear"));
        presentable2.getChildren().add(presentable1);
        presentable1= new MerchantCheckboxAttributePresentable("prohibited6__");
        presentable1.setKey("sneakers");
        presentable1.setValue(isSubcatMatch(subcats,"sneakers"));
        presentable2.getChildren().add(presentable1);
        presentable1= new MerchantCheckboxAttributePresentable("prohibited7__");
        presentable1.setKey("sandals");
        presentable1.setValue(isSubcatMatch(subcats,"sandals"));
        presentable2.getChildren().add(presentable1);
        merchantPresentable.getExtras().add(presentable2);
        //Required attire
        presentable2 = new MerchantCheckboxGroupAttributePresentable("attire_required");
        // Reset before the required list is read, so pieces from the prohibited value cannot carry
        // over when required attire is absent.
        subcats = new String[0];
        if (responseMerchant.getExtendedAttributes().getAttireRequred()!=null){
            presentable2.setValue(responseMerchant.getExtendedAttributes().getAttireRequred());
            subcats = responseMerchant.getExtendedAttributes().getAttireRequred().split(";");
        }
        presentable2.setCollapsed(false);
        presentable1= new MerchantCheckboxAttributePresentable("required1__");
        presentable1.setKey("shirt");
        presentable1.setValue(isSubcatMatch(subcats,"shirt"));
        presentable2.getChildren().add(presentable1);
        presentable1= new MerchantCheckboxAttributePresentable("required2__");
        presentable1.setKey("shoes");
        presentable1.setValue(isSubcatMatch(subcats,"shoes"));
        presentable2.getChildren().add(presentable1);
        presentable1= new MerchantCheckboxAttributePresentable("required3__");
        presentable1.setKey("jacket");
        presentable1.setValue(isSubcatMatch(subcats,"jacket"));
        presentable2.getChildren().add(presentable1);
        presentable1= new MerchantCheckboxAttributePresentable("required4__");
        presentable1.setKey("tie");
        presentable1.setValue(isSubcatMatch(subcats,"tie"));
        presentable2.getChildren().add(presentable1);
        presentable1= new MerchantCheckboxAttributePresentable("required5__");
        // Matching is by whole piece, so a value of "shirt with collar" checks only this box and
        // not the "shirt" one.
        presentable1.setKey("shirt with collar");
        presentable1.setValue(isSubcatMatch(subcats,"shirt with collar"));
        presentable2.getChildren().add(presentable1);
        merchantPresentable.getExtras().add(presentable2);
        //General: payments, reservations, parking
        map = new MerchantAttributePresentable("general__");
        // The general group gets the payment, reservations and 24-hour switches, an optional
        // parking switch, then the remaining switches. It is appended to the extras only after all
        // its children are in place.
        map.setCollapsed(false);
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getPaymentCashOnly(),"payment_cashonly");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getReservations(),"reservations");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getOpen24Hours(),"open_24hrs");
        if (responseMerchant.getExtendedAttributes().getParking()!=null){
            // Built only when the main parking flag is present. Unlike the surrounding groups it
            // starts collapsed, and it holds a checkbox for each parking kind whose flag is
            // non-null.
            MerchantAttributePresentable map2 = new MerchantSwitchAttributePresentable("parking");
            map2.setCollapsed(true);
            ((MerchantSwitchAttributePresentable)map2).setValue(responseMerchant.getExtendedAttributes().getParking());
            addCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getParkingFree(),"parking_free");
            addCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getParkingVallet(),"parking_valet");
            addCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getParkingGarage(),"parking_garage");
            addCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getParkingStreet(),"parking_street");
            addCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getParkingLot(),"parking_lot");
            addCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getParkingValidated(),"parking_validated");
            map.getChildren().add(map2);
        }//Parking
        // Price goes to the non-displayable extras unconditionally, with whatever getPrice
        // returns. That list is separate from the displayed extras, so its place among these calls
        // does not change the order of the groups.
        merchantPresentable.getNonDisplayableExtras().add(new MerchantNotDisplayableDoubleAttributePresentable("price", responseMerchant.getExtendedAttributes().getPrice()));
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getSmoking(),"smoking");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getKidsGoodFor(),"kids_goodfor");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getKidsMenu(),"kids_menu");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getGroupsGoodFor(),"groups_goodfor");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getAccessibleWheelChair(),"accessible_wheelchair");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getSeatingOutdoor(),"seating_outdoor");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getWifi(),"wifi");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getRoomPrivate(),"room_private");
        merchantPresentable.getExtras().add(map);
    }

    /**
     * Builds the hotel attribute groups in the order hotel, rooms, facilities. A feature with
     * detail values becomes a collapsed twisted switch, built only when the feature is present.
     * Its twisted checkbox children are checked when the feature's value list contains their key
     * exactly, and are added even when unchecked.
     */
    private static void decorateWithHotelAttributes(MerchantPresentable merchantPresentable, ResponseMerchant responseMerchant){
        //Additional features
        //Attributes
        //Check in/check out
        MerchantAttributePresentable map = new MerchantAttributePresentable("hotel__");
        map.setCollapsed(false);
        // The check-in and check-out time pickers are always added, falling back to UNKNOWN,
        // whereas express check-in is added only when its flag is present.
        addTimePickerAttributeifExists(map,responseMerchant.getExtendedAttributes().getCheckIn(),"check_in");
        addTimePickerAttributeifExists(map,responseMerchant.getExtendedAttributes().getCheckOut(),"check_out");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getExpressCheckIn(),"express_check_in");
        // The hotel group is added to the extras before its pets, parking and accessibility
        // children. Those children still show through it because the extras list holds the same
        // object.
        merchantPresentable.getExtras().add(map);

        //Pets
        if (responseMerchant.getExtendedAttributes().getPets()!=null){
            MerchantAttributePresentable map2 = new MerchantTwistedSwitchAttributePresentable("pets");
            map2.setCollapsed(true);
            ((MerchantTwistedSwitchAttributePresentable)map2).setValue(responseMerchant.getExtendedAttributes().getPets());
            // Pets has a single detail key, "fee". A value list of ["fee"] checks the child, while
            // null or an empty list leaves it unchecked but still added.
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getPets().getValue(),"pets1__","fee");
            map.getChildren().add(map2);
        }
        if (responseMerchant.getExtendedAttributes().getParkingDetails()!=null){
            MerchantAttributePresentable map2 = new MerchantTwistedSwitchAttributePresentable("parking_details");
            map2.setCollapsed(true);
            ((MerchantTwistedSwitchAttributePresentable)map2).setValue(responseMerchant.getExtendedAttributes().getParkingDetails());
            // Five detail keys are matched against the same parking value list. ["free","valet"]
            // checks the first and third children and leaves the other three unchecked.
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getParkingDetails().getValue(),"parking1__","free");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getParkingDetails().getValue(),"parking2__","self");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getParkingDetails().getValue(),"parking3__","valet");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getParkingDetails().getValue(),"parking4__","garage");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getParkingDetails().getValue(),"parking5__","surcharge");
            map.getChildren().add(map2);
        }//Parking
        // Accessibility is always attached as a list attribute, collapsed, even when the response
        // has none. Its value is set only when present.
        MerchantAttributePresentable map2 = new MerchantListAttributePresentable("accessibility");
        map2.setCollapsed(true);
        if (responseMerchant.getExtendedAttributes().getAccessibility()!=null){
            ((MerchantListAttributePresentable)map2).setValue(responseMerchant.getExtendedAttributes().getAccessibility());
        }
        // isSubcatMatch returns a primitive, so the Boolean passed on is never null and all four
        // listed children are added. A missing accessibility list just leaves them all unchecked.
        addListedCheckAttributeIfExists(map2,((MerchantListAttributePresentable)map2).getValue(),"access1__","wheelchair accessible");
        addListedCheckAttributeIfExists(map2,((MerchantListAttributePresentable)map2).getValue(),"access2__","equipment for the deaf");
        addListedCheckAttributeIfExists(map2,((MerchantListAttributePresentable)map2).getValue(),"access3__","accessible bathroom");
        addListedCheckAttributeIfExists(map2,((MerchantListAttributePresentable)map2).getValue(),"access4__","handicapped parking");
        map.getChildren().add(map2);
        //Rooms
        map = new MerchantAttributePresentable("rooms__");
        // The rooms group adds its four switches only for flags that are present, then the
        // optional smoking, room service and internet twisted switches.
        map.setCollapsed(false);
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getAirConditioning(),"air_conditioning");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getCableTv(),"cable_tv");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getComplimentaryNewspapers(),"complimentary_newspapers");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getCribs(),"cribs");

        if (responseMerchant.getExtendedAttributes().getRoomsSmoking()!=null){
            // map2 is reassigned for each feature before it is filled and attached. The
            // accessibility entry already added to the hotel group stays where it is.
            map2 = new MerchantTwistedSwitchAttributePresentable("non_smoking_rooms");
            map2.setCollapsed(true);
            ((MerchantTwistedSwitchAttributePresentable)map2).setValue(responseMerchant.getExtendedAttributes().getRoomsSmoking());
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getRoomsSmoking().getValue(),"smoking1__","non-smoking only");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getRoomsSmoking().getValue(),"smoking2__","smoking");
            map.getChildren().add(map2);
        }
        if (responseMerchant.getExtendedAttributes().getRoomsService()!=null){
            map2 = new MerchantTwistedSwitchAttributePresentable("room_service");
            map2.setCollapsed(true);
            ((MerchantTwistedSwitchAttributePresentable)map2).setValue(responseMerchant.getExtendedAttributes().getRoomsService());
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getRoomsService().getValue(),"roomservice1__","24 hour");
            map.getChildren().add(map2);
        }
        if (responseMerchant.getExtendedAttributes().getRoomsInternet()!=null){
            map2 = new MerchantTwistedSwitchAttributePresentable("internet");
            map2.setCollapsed(true);
            ((MerchantTwistedSwitchAttributePresentable)map2).setValue(responseMerchant.getExtendedAttributes().getRoomsInternet());
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getRoomsInternet().getValue(),"roominternet1__","wireless");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getRoomsInternet().getValue(),"roominternet2__","free");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getRoomsInternet().getValue(),"roominternet3__","wired");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getRoomsInternet().getValue(),"roominternet4__","surcharge");
            map.getChildren().add(map2);
        }
        // The rooms group is appended once all its children are in place, so it sits after the
        // hotel group in the extras.
        merchantPresentable.getExtras().add(map);
        //Facilities
        map = new MerchantAttributePresentable("facilities__");
        map.setCollapsed(false);

        if (responseMerchant.getExtendedAttributes().getSpa()!=null){
            map2 = new MerchantTwistedSwitchAttributePresentable("spa_services");
            map2.setCollapsed(true);
            ((MerchantTwistedSwitchAttributePresentable)map2).setValue(responseMerchant.getExtendedAttributes().getSpa());
            // Spa detail keys must appear in the spa value list as elements with exactly this
            // spelling to be checked. The binding names carry a facilities__ prefix, unlike the
            // other twisted children.
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getSpa().getValue(),"facilities__spa1__","jacuzzi");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getSpa().getValue(),"facilities__spa2__","sauna");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getSpa().getValue(),"facilities__spa3__","massage");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getSpa().getValue(),"facilities__spa4__","whirlpool");
            map.getChildren().add(map2);
        }

        if (responseMerchant.getExtendedAttributes().getPool()!=null){
            map2 = new MerchantTwistedSwitchAttributePresentable("pool");
            map2.setCollapsed(true);
            ((MerchantTwistedSwitchAttributePresentable)map2).setValue(responseMerchant.getExtendedAttributes().getPool());
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getPool().getValue(),"facilities__pool1__","outdoor");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getPool().getValue(),"facilities__pool2__","indoor");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getPool().getValue(),"facilities__pool3__","heated");
            addTwistedCheckAttributeIfExists(map2,responseMerchant.getExtendedAttributes().getPool().getValue(),"facilities__pool4__","outdoor seasonal");
            map.getChildren().add(map2);
        }

        // The remaining facility flags are plain switches added only when present, after the
        // optional spa and pool switches.
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getFitness(),"fitness_facilities");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getLaundry(),"laundry_service");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getBanquet(),"banquet_facilities");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getBar(),"bar");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getMeetingRooms(),"meeting_rooms");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getBusinessCenter(),"business_center");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getRestaurant(),"restaurant");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getComplimentaryBreakfast(),"complimentary_breakfast");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getConcierge(),"concierge");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getEventCatering(),"event_catering");
        addSwitchableAttributeIfExists(map,responseMerchant.getExtendedAttributes().getFrontDesk24(),"twentyfour_hour_front_desk");
        merchantPresentable.getExtras().add(map);
    }

    /**
     * Builds one MerchantPresentable from a response merchant. Id, name, location and claimed
     * status are read unconditionally, and the location must hold at least two numbers. The other
     * fields are set only when present, so missing ones keep the presentable's defaults.
     */
    public static MerchantPresentable from(ResponseMerchant responseMerchant){
        MerchantPresentable result = new MerchantPresentable();
        result.setId(responseMerchant.getMerchantId());
        result.setName(responseMerchant.getName());
        if (responseMerchant.getSourceType() != null) {
            result.setSourceType(responseMerchant.getSourceType());
        }

        // Always appends seven days, even when the response has no hours, because the hours
        // overload turns null into undefined days.
        result.getWorkHours().addAll(from(responseMerchant.getHours()));

        // Both decorators fill result in place. Photos go first, then address, and neither depends
        // on the other.
        decorateWithPhotosInfo(result, responseMerchant);

        decorateWithAddressInfo(result, responseMerchant);

        // The location list is read as [longitude, latitude]. Index 1 goes to lat and index 0 to
        // lon, so [-0.12, 51.5] gives lat 51.5 and lon -0.12.
        result.setLat(responseMerchant.getLocation().get(1));
        result.setLon(responseMerchant.getLocation().get(0));
        result.setClaimed(responseMerchant.getClaimed());

        if(responseMerchant.getPhones() != null && !responseMerchant.getPhones().isEmpty()){
            // Phones are kept both as one comma-separated string and as a list. The emptiness
            // check above also meets listToCsv's need for at least one element.
            result.setPhones(listToCsv(responseMerchant.getPhones()));
            result.getPhonesAsList().addAll(responseMerchant.getPhones());
        }
        //Contexts
        if (responseMerchant.getContexts() != null && !responseMerchant.getContexts().isEmpty()) {
            for (Context context : responseMerchant.getContexts()) {
                // Each context becomes a MerchantContext built from its name and value, in
                // response order.
                result.getContexts().add(new MerchantContext(context.getName(),context.getValue()));
            }
        }
        if(responseMerchant.getWebsites() != null && !responseMerchant.getWebsites().isEmpty()){
            // Only the first website is kept.
            result.setWebsite(responseMerchant.getWebsites().get(0));
        }
        if(responseMerchant.getEmails() != null && !responseMerchant.getEmails().isEmpty()){
            // Emails are stored both ways, like phones, under the same non-empty check.
            result.setEmails(listToCsv(responseMerchant.getEmails()));
            result.getEmailsAsList().addAll(responseMerchant.getEmails());
        }
        //Categories
        if (responseMerchant.getDisplayCategories() != null && StringUtils.isNotBlank(responseMerchant.getDisplayCategories())) {
            // Blank or whitespace-only display categories leave the categories field at its
            // default.
            result.setCategories(responseMerchant.getDisplayCategories());
        }

        if (responseMerchant.getExtendedAttributes() != null){
            // The literal comes first in equals, so a null source type matches neither branch. Any
            // type other than "restaurant" or "hotel" gets no attribute groups.
            if ("restaurant".equals(responseMerchant.getSourceType())) {
                decorateWithRestaurantAttributes(result, responseMerchant);
            } else if ("hotel".equals(responseMerchant.getSourceType())){
                decorateWithHotelAttributes(result,responseMerchant);
            }
        }
        return result;
    }

    /**
     * Joins with ", " by putting the separator before each value and then cutting the first two
     * characters. ["a","b"] builds ", a, b" and returns "a, b". An empty list leaves an empty
     * builder, on which substring(2) throws StringIndexOutOfBoundsException, so both callers check
     * for a non-empty list first.
     */
    private static String listToCsv(List<String> list){
        StringBuilder combined = new StringBuilder();
        for (String value:
                list){
            combined.append(", ").append(value);
        }
        return combined.substring(2);
    }

    /**
     * List form used by the listed and twisted checkboxes. A null or empty list counts as no
     * match; otherwise the list is copied into an array and the array form does the comparison.
     */
    private static boolean isSubcatMatch(List<String> list, String value){
        if (list != null && !(list.isEmpty())) {
            String[] arr = new String[list.size()];
            list.toArray(arr);
            return isSubcatMatch(arr, value);
        } else {
            return false;
        }
    }

    /**
     * Exact, case-sensitive comparison with each element in turn, returning on the first match. An
     * empty array gives false, and each element must be non-null.
     */
    private static boolean isSubcatMatch(String[] array, String value){
        for (String s : array) {
            if (s.equals(value)){
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the other helpers, this one always adds a child: a null or empty value becomes
     * UNKNOWN, so "" and null both show as "?".
     */
    private static void addTimePickerAttributeifExists(MerchantAttributePresentable map, String value, String binding){
        MerchantTimePickerAttributePresentable mtp = new MerchantTimePickerAttributePresentable(binding);
        mtp.setValue(value != null && !("".equals(value)) ? value : UNKNOWN);
        map.getChildren().add(mtp);
    }

    /**
     * Forwards the group's children list to the list overload, so the new switch is attached to
     * that group.
     */
    private static void addSwitchableAttributeIfExists(MerchantAttributePresentable map, Boolean value, String binding){
        addSwitchableAttributeIfExists(map.getChildren(),value,binding);
    }

    /**
     * A null Boolean means the response left the attribute out, so nothing is added. Only after
     * that check is the value unboxed into createSwitchableAttribute, which takes a primitive.
     */
    private static void addSwitchableAttributeIfExists(List<MerchantAttributePresentable> list, Boolean value, String binding){
        if (value != null){
            list.add(createSwitchableAttribute(value,binding));
        }
    }

    /**
     * The binding name identifies the switch, and the value sets its state.
     */
    private static MerchantSwitchAttributePresentable createSwitchableAttribute(boolean value,String binding){
        MerchantSwitchAttributePresentable map2 = new MerchantSwitchAttributePresentable(binding);
        map2.setValue(value);
        return map2;
    }

    /**
     * Checkbox counterpart of the switch helper: forwards the group's children list to the list
     * overload.
     */
    private static void addCheckAttributeIfExists(MerchantAttributePresentable map, Boolean value, String binding){
        addCheckAttributeIfExists(map.getChildren(),value,binding);
    }

    /**
     * Adds a checkbox only for a non-null flag. Unboxing happens after the null check, as with
     * switches.
     */
    private static void addCheckAttributeIfExists(List<MerchantAttributePresentable> list, Boolean value, String binding){
        if (value != null){
            list.add(createCheckAttribute(value,binding));
        }
    }

    /**
     * The binding name identifies the checkbox, and the value sets its checked state.
     */
    private static MerchantCheckboxAttributePresentable createCheckAttribute(boolean value,String binding){
        MerchantCheckboxAttributePresentable map2 = new MerchantCheckboxAttributePresentable(binding);
        map2.setValue(value);
        return map2;
    }

    /**
     * Turns a value list and a key into a checked state through isSubcatMatch, then adds a listed
     * checkbox that carries both the binding and the key.
     */
    private static void addListedCheckAttributeIfExists(MerchantAttributePresentable map, List<String> value, String binding, String key){
        addListedCheckAttributeIfExists(map.getChildren(),isSubcatMatch(value,key),binding, key);
    }

    /**
     * When called from the overload above, the value is never null, so a child is always added.
     */
    private static void addListedCheckAttributeIfExists(List<MerchantAttributePresentable> list, Boolean value, String binding, String key){
        if (value != null){
            list.add(createListedCheckAttribute(value,binding, key));
        }
    }

    /**
     * Unlike plain checkboxes, the listed checkbox also stores its key.
     */
    private static MerchantListedCheckboxAttributePresentable createListedCheckAttribute(boolean value, String binding, String key){
        MerchantListedCheckboxAttributePresentable map2 = new MerchantListedCheckboxAttributePresentable(binding);
        map2.setValue(value);
        map2.setKey(key);
        return map2;
    }

    /**
     * Same as the listed variant but produces a twisted checkbox; the hotel decorator uses it for
     * feature detail keys.
     */
    private static void addTwistedCheckAttributeIfExists(MerchantAttributePresentable map, List<String> value, String binding, String key){
        addTwistedCheckAttributeIfExists(map.getChildren(),isSubcatMatch(value,key),binding, key);
    }

    /**
     * As with the listed form, a value coming from isSubcatMatch is never null, so the child is
     * always added.
     */
    private static void addTwistedCheckAttributeIfExists(List<MerchantAttributePresentable> list, Boolean value, String binding, String key){
        if (value != null) {
            list.add(createTwistedCheckAttribute(value, binding, key));
        }
    }

    /**
     * The twisted checkbox stores both its checked state and the key it was matched on.
     */
    private static MerchantTwistedCheckboxAttributePresentable createTwistedCheckAttribute(boolean value, String binding, String key){
        MerchantTwistedCheckboxAttributePresentable map2 = new MerchantTwistedCheckboxAttributePresentable(binding);
        map2.setValue(value);
        map2.setKey(key);
        return map2;
    }

    /**
     * One presentable per input merchant, in input order. The input list must be non-null.
     */
    public static List<MerchantPresentable> from(List<ResponseMerchant> input){
        List<MerchantPresentable> result = new ArrayList<>();
        for (ResponseMerchant om:
                input) {
            result.add(MerchantTransformer.from(om));
        }
        return result;
    }

    /**
     * Recursively mirrors the category tree into presentables, copying id and name at every level.
     * Any category whose id is in selected is also put into listed under its id, at whatever depth
     * it sits, so listed ends up as a flat index of the selected nodes. listed is filled in place
     * and must be non-null whenever a match can occur; a null selected list skips the check.
     */
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public static ArrayList<MerchantCategoryPresentable> from(List<MerchantCategory> input, List<Long> selected, HashMap<Long, MerchantCategoryPresentable> listed){
        ArrayList<MerchantCategoryPresentable> result = new ArrayList<>();
        for (MerchantCategory mc:
             input) {
            MerchantCategoryPresentable mcp = new MerchantCategoryPresentable();
            mcp.setId(mc.getId());
            mcp.setName(mc.getName());
            //Check if it is selected
            if (selected != null) {
                for (Long value : selected) {
                    // Stops at the first matching id, so duplicates in selected still store the
                    // category only once.
                    if (mcp.getId() == value) {
                        listed.put(mcp.getId(), mcp);
                        break;
                    }
                }
            }
            // Children are converted with the same selected list and listed map, so nested matches
            // land in the same map. A category with null or empty children gets none.
            if (mc.getChildren() != null && mc.getChildren().size()>0){
                mcp.getChildren().addAll(from(mc.getChildren(),selected,listed));
            }
            result.add(mcp);
        }
        return result;
    }

    /**
     * Copies the ids directly, and copies the optional link fields only when non-null so the
     * presentable's defaults stay otherwise. The numeric link type is converted through
     * MerchantSocialLinkType.Companion.fromInt.
     */
    public static MerchantSocialPresentable from(MerchantSocial mp){
        MerchantSocialPresentable msp = new MerchantSocialPresentable();
        msp.setId(mp.getId());
        msp.setUserId(mp.getUserId());
        msp.setMerchantId(mp.getMerchantId());
        if (mp.getLinkId() != null) {
            msp.setLinkId(mp.getLinkId());
        }
        if (mp.getLinkType() != null) {
            msp.setLinkType(MerchantSocialLinkType.Companion.fromInt(mp.getLinkType()));
        }
        if (mp.getLinkName() != null) {
            msp.setLinkName(mp.getLinkName());
        }
        if (mp.getLinkAccessToken() != null) {
            msp.setLinkAccessToken(mp.getLinkAccessToken());
        }
        if (mp.getUserAccessToken() != null) {
            msp.setUserAccessToken(mp.getUserAccessToken());
        }
        return msp;
    }

    /**
     * Indexes social links by the integer value of their link type. A null list gives an empty
     * map, and when two entries share a link type the later one replaces the earlier.
     */
    public static HashMap<Integer, MerchantSocialPresentable> fromMerchantSocial(List<MerchantSocial> list){
        HashMap<Integer, MerchantSocialPresentable> result = new HashMap<>();
        if (list != null){
            for (MerchantSocial ms:
                    list) {
                MerchantSocialPresentable msp = from(ms);
                result.put(msp.getLinkType().getIntValue(),msp);
            }
        }
        return result;
    }
}
