/*
 * Turns merchant data from three sources into presentable or domain objects, keeping no state
 * between calls. A MerchantDetail is rebuilt field by field into a ResponseMerchant, copying
 * photos, hours and extended attributes, and that object goes to MerchantTransformer.from for the
 * presentable form. toMerchant maps a ResponseMerchant straight to a Merchant, filling gaps with
 * empty strings, empty lists or default hours and location. toOrganizationMerchant builds an
 * OrganizationMerchant from an employee role, composing a second address line and a one-entry
 * feature map; ResponseDashboardTransformer calls it once for each non-zero merchant id.
 */
package com.velnoren.veeaconnect.sdk.data.rest.transformers;

import com.velnoren.vector.data.model.dashboard.places.merchantdetails.MerchantDetail;
import com.velnoren.vector.data.model.dashboard.places.merchantdetails.PhotoDetail;
import com.velnoren.vector.data.model.merchantdetails.ExtendedAttributes;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.MerchantExtendedAttributes;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.ResponseMerchantHours;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.ResponseMerchantPhoto;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseMerchant;
import com.velnoren.veeaconnect.sdk.domain.entities.GeoLocation;
import com.velnoren.veeaconnect.sdk.domain.entities.Merchant;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantHours;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationEmployeeRole;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationMerchant;
import com.velnoren.veeaconnect.sdk.domain.entities.VenueFeatureStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.VenueFeatures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Static conversions between merchant REST models, merchant details and domain merchant entities.
 */
public final class ResponseMerchantTransformer {

    /**
     * Private and empty, so code outside the class cannot create an instance; unlike the dashboard
     * transformer, it does not throw when reached some other way.
     */
    private ResponseMerchantTransformer() {
    }

    /**
     * Both other presentable overloads end here, so any change to how a ResponseMerchant is
     * presented belongs in MerchantTransformer.from rather than in this class.
     */
    public static MerchantPresentable toMerchantPresentable(ResponseMerchant responseMerchant) {
        return MerchantTransformer.from(responseMerchant);
    }

    /**
     * A null list gives an empty list. Input order is kept, and each element must be non-null.
     */
    public static List<MerchantPresentable> toMerchantPresentable(List<MerchantDetail> details) {
        // A fresh list is returned even for a null input, so callers can iterate the result
        // without a null check.
        List<MerchantPresentable> result = new ArrayList<>();
        if (details != null) {
            for (MerchantDetail detail : details) {
                // A null element reaches the single-detail overload, which calls getPhotosType on
                // it at once and so throws NullPointerException.
                result.add(toMerchantPresentable(detail));
            }
        }
        return result;
    }

    /**
     * Builds a ResponseMerchant from the details and then presents it. Missing photos give an
     * empty list, and missing hours or extended attributes stay null.
     */
    public static MerchantPresentable toMerchantPresentable(MerchantDetail detail) {
        // Photos start as an empty list rather than null, so the ResponseMerchant gets a list even
        // when the detail has none.
        List<ResponseMerchantPhoto> photos = new ArrayList<>();
        if (detail.getPhotosType() != null) {
            for (PhotoDetail photoDetail : detail.getPhotosType()) {
                // Each PhotoDetail becomes exactly one ResponseMerchantPhoto, in input order; the
                // six values are positional, so attribution name, attribution URL, image URL, logo
                // URL, namespace and user name must stay in this order.
                photos.add(new ResponseMerchantPhoto(
                        photoDetail.getAttributionName(),
                        photoDetail.getAttributionUrl(),
                        photoDetail.getImageUrl(),
                        photoDetail.getAttributionLogoUrl(),
                        photoDetail.getNameSpace(),
                        photoDetail.getAttributionUserName()));
            }
        }

        // Stays null when the detail has no hours, and is passed on as null rather than replaced
        // by a default.
        ResponseMerchantHours responseMerchantHours = null;
        if (detail.getHours() != null) {
            // Days are passed Sunday first through Saturday last; getHours is called again for
            // each day rather than held in a local.
            responseMerchantHours = new ResponseMerchantHours(detail.getHours().getSunday(),
                    detail.getHours().getMonday(),
                    detail.getHours().getTuesday(),
                    detail.getHours().getWednesday(),
                    detail.getHours().getThursday(),
                    detail.getHours().getFriday(),
                    detail.getHours().getSaturday());
        }

        ExtendedAttributes extendedAttributes = detail.getExtendedAttributes();

        MerchantExtendedAttributes merchantExtendedAttributes = null;
        // The price goes through String.valueOf and then Double.valueOf, so it is parsed from its
        // text form whatever its type; for example a price of 2 becomes 2.0, while text that is
        // not a number throws NumberFormatException.
        if (extendedAttributes != null) {
            // Arguments are positional. Fields that ExtendedAttributes does not provide are passed
            // as null, so the order must match the constructor exactly.
            merchantExtendedAttributes = new MerchantExtendedAttributes(extendedAttributes.getParkingAvailable(),
                    extendedAttributes.getParkingLot(),
                    extendedAttributes.getValetParkingAvailable(),
                    extendedAttributes.getStreetParkingAvailable(),
                    extendedAttributes.getGarageParkingAvailable(),
                    extendedAttributes.getFreeParking(),
                    extendedAttributes.getValidatedParking(),
                    null,
                    null,
                    null,
                    extendedAttributes.getServesAlcohol(),
                    extendedAttributes.getServesBeerWine(),
                    extendedAttributes.getByobAllowed(),
                    extendedAttributes.getAlcoholBar(),
                    extendedAttributes.getVeganOptions(),
                    extendedAttributes.getVegetarianOptions(),
                    extendedAttributes.getGlutenFreeOptionsAvailable(),
                    extendedAttributes.getOrganicOptions(),
                    extendedAttributes.getHealthyOptions(),
                    extendedAttributes.getLowFatOptions(),
                    extendedAttributes.getBreakfastAvailable(),
                    extendedAttributes.getLunchAvailable(),
                    extendedAttributes.getDeliveryAvailable(),
                    extendedAttributes.getTakeoutAvailable(),
                    extendedAttributes.getCateringAvailable(),
                    extendedAttributes.getDinnerAvailable(),
                    extendedAttributes.getKidsMenuAvailable(),
                    extendedAttributes.getGoodForKids(),
                    extendedAttributes.getWheelchairAccessible(),
                    extendedAttributes.getOutdoorSeatingAvailable(),
                    extendedAttributes.getPrivateRoomAvailable(),
                    extendedAttributes.getPrice() == null ? null : Double.valueOf(String.valueOf(extendedAttributes.getPrice())),
                    extendedAttributes.getSmokingAllowed(),
                    null,
                    extendedAttributes.getWifiAvailable(),
                    extendedAttributes.getGoodForGroups(),
                    null,
                    extendedAttributes.getCuisines(),
                    extendedAttributes.getCashOnly(),
                    extendedAttributes.getOpen24Hours(),
                    extendedAttributes.getTakesReservations(),
                    extendedAttributes.getCheckIn(),
                    extendedAttributes.getCheckOut(),
                    extendedAttributes.getExpressCheckIn(),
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
                    null);
        }

        // A missing existence value becomes 0 and a missing merchant id becomes 0L. The last
        // argument is always true here.
        return toMerchantPresentable(new ResponseMerchant(
            detail.getCountry(),
            detail.getChainId(),
            detail.getChainName(),
            detail.getExistence() == null ? 0 : detail.getExistence(),
            photos,
            detail.getFactual_id(),
            detail.getMarkerCategory(),
            detail.getEmails(),
            detail.getAdminRegion(),
            detail.getTelephoneNumbers(),
            detail.getContext(),
            responseMerchantHours,
            detail.getAddress(),
            detail.getLocality(),
            detail.getPostCode(),
            detail.getPostTown(),
            detail.getSourceType(),
            merchantExtendedAttributes,
            detail.getMerchantID() == null ? 0L : detail.getMerchantID(),
            detail.getName(),
            detail.getDisplayCategories(),
            detail.getWebsites(),
            detail.getLocation(),
            detail.getNeighborhood(),
            detail.getRegion(),
            detail.getCategoryLabels(),
            detail.getHoursDisplay(),
            true));
    }

    /**
     * Missing text fields become "", missing lists become empty lists, and missing hours use
     * DEFAULT_HOURS. The merchant id is passed twice, in two constructor positions.
     */
    public static Merchant toMerchant(ResponseMerchant responseMerchant) {
        // The location list is read index 1 first and index 0 second, so [a, b] becomes
        // GeoLocation(b, a); a null list or one with fewer than two entries gives
        // GeoLocation.DEFAULT_LOCATION instead, and extra entries are ignored. The claimed value
        // is passed through with no default, and responseMerchant itself must be non-null.
        return new Merchant(
                responseMerchant.getMerchantId(),
                responseMerchant.getName() == null ? "" : responseMerchant.getName(),
                responseMerchant.getCountry() == null ? "" : responseMerchant.getCountry(),
                ResponseMerchantPhoto.toMerchantPhotosList(responseMerchant.getPhotos()),
                responseMerchant.getFactualId() == null ? "" : responseMerchant.getFactualId(),
                responseMerchant.getMarkerCategory() == null ? "" : responseMerchant.getMarkerCategory(),
                responseMerchant.getEmails() == null ? Collections.<String>emptyList() : responseMerchant.getEmails(),
                responseMerchant.getPhones() == null ? Collections.<String>emptyList() : responseMerchant.getPhones(),
                responseMerchant.getHours() == null ? MerchantHours.DEFAULT_HOURS : responseMerchant.getHours().toMerchantHours(),
                responseMerchant.getAddress() == null ? "" : responseMerchant.getAddress(),
                responseMerchant.getLocality() == null ? "" : responseMerchant.getLocality(),
                responseMerchant.getPostCode() == null ? "" : responseMerchant.getPostCode(),
                responseMerchant.getPostTown() == null ? "" : responseMerchant.getPostTown(),
                responseMerchant.getSourceType() == null ? "" : responseMerchant.getSourceType(),
                responseMerchant.getMerchantId(),
                responseMerchant.getDisplayCategories() == null ? "" : responseMerchant.getDisplayCategories(),
                responseMerchant.getWebsites() == null ? Collections.<String>emptyList() : responseMerchant.getWebsites(),
                responseMerchant.getLocation() == null || responseMerchant.getLocation().size() < 2 ? GeoLocation.DEFAULT_LOCATION : new GeoLocation(responseMerchant.getLocation().get(1), responseMerchant.getLocation().get(0)),
                responseMerchant.getNeighborhood() == null ? Collections.<String>emptyList() : responseMerchant.getNeighborhood(),
                responseMerchant.getRegion() == null ? "" : responseMerchant.getRegion(),
                responseMerchant.getCategoryLabels() == null ? Collections.<List<String>>emptyList() : responseMerchant.getCategoryLabels(),
                responseMerchant.getDisplayHours() == null ? "" : responseMerchant.getDisplayHours(),
                responseMerchant.getClaimed());
    }

    /**
     * The merchant address and its location must be non-null, and the location needs at least two
     * entries, or this throws. Coordinates are passed as index 1, then index 0.
     */
    public static OrganizationMerchant toOrganizationMerchant(OrganizationEmployeeRole value) {
        // The same separator is used to join the parts and to recognise the trailing piece that
        // gets stripped below.
        final String separator = ", ";
        // The second address line joins post town, locality and post code with ", ", skipping
        // empty or absent parts. For example, "Town", "Area", "AB1" gives "Town, Area, AB1".
        String addressP2 = StringUtils.isEmpty(value.getMerchantAddress().getPostTown()) ? "" : (value.getMerchantAddress().getPostTown() + separator);
        // StringUtils.isEmpty treats null and "" alike, so either skips the part, but a value made
        // only of spaces counts as present and is kept with its separator.
        addressP2 += (StringUtils.isEmpty(value.getMerchantAddress().getLocality()) ? "" : (value.getMerchantAddress().getLocality() + separator));
        // The post code is the last part, so it adds no separator; with town and locality missing
        // and post code "AB1", the line is just "AB1".
        addressP2 += (StringUtils.isEmpty(value.getMerchantAddress().getPostCode()) ? "" : value.getMerchantAddress().getPostCode());
        // Only the town and locality add a trailing separator, so one strip is enough. For
        // example, "Town", "", "" gives "Town, " and then "Town".
        if (addressP2.endsWith(separator)) {
            // With only town and locality present, "Town, Area, " becomes "Town, Area"; when all
            // three parts are empty the string stays "" and this branch is skipped.
            addressP2 = addressP2.substring(0, addressP2.length() - separator.length());
        }

        // Name and photo go through safeString, but the first address line is passed unchanged and
        // may be null; the location list is indexed with no size check, unlike toMerchant.
        return new OrganizationMerchant(
                value.getMerchantId(),
                safeString(value.getMerchantName()),
                safeString(value.getMerchantPhoto()),
                value.getMerchantAddress().getAddress(),
                addressP2,
                new GeoLocation(value.getMerchantAddress().getLocation().get(1), value.getMerchantAddress().getLocation().get(0)),
                value.getTeamId(),
                value.isDefault(),
                getVenueFeatures(value));
    }

    private static String safeString(String value){
        // Only null is replaced; an empty or blank string is returned as it is.
        return value == null ? "" : value;
    }

    /**
     * The ACCEPT_PAYMENTS key is always present. A null status is stored as UNDEFINED.
     */
    private static HashMap<VenueFeatures, VenueFeatureStatus> getVenueFeatures(OrganizationEmployeeRole value) {
        // A new map is built on each call, so changing one merchant's features never touches
        // another merchant's map.
        HashMap<VenueFeatures, VenueFeatureStatus> result = new HashMap<>();

        // UNDEFINED is stored for a missing status, so readers of the map never get null for
        // ACCEPT_PAYMENTS and need not tell an absent key from a null value.
        if (value.getFeatureAcceptPayments() == null) {
            result.put(VenueFeatures.ACCEPT_PAYMENTS, VenueFeatureStatus.UNDEFINED);
        } else {
            // A present status is copied as given, with no mapping between enum values.
            result.put(VenueFeatures.ACCEPT_PAYMENTS, value.getFeatureAcceptPayments());
        }

        // The map holds exactly one key, ACCEPT_PAYMENTS, so lookups of any other VenueFeatures
        // value return null.
        return result;
    }
}
