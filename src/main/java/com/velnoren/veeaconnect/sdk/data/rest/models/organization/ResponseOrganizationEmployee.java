/*
 * Gson model of one employee's employment at a merchant, plus static converters to the domain
 * OrganizationEmployee. toOrganizationEmployeesList maps each element through
 * toOrganizationEmployee. That method reads the nested user and merchant info, derives a
 * permission set from the position type and payment flags, splits the contact details into emails
 * and phones, and builds a display name.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.ResponseUserContact;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationEmployee;
import com.velnoren.veeaconnect.sdk.domain.entities.Permissions;
import com.velnoren.veeaconnect.sdk.domain.entities.UserPositionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class ResponseOrganizationEmployee {
    @SerializedName("merchant")
    private final OrganizationEmployeeMerchantInfo merchantInfo;
    @SerializedName("team")
    private final Long teamId;
    @SerializedName("userInfo")
    private final ResponseOrganizationUser employeeInfo;
    @SerializedName("positionType")
    private final int positionTypeId;
    @SerializedName("authorization")
    private final String authorization;
    @SerializedName("isDefault")
    private final boolean isDefault;
    @SerializedName("employmentRecordId")
    private final Long employmentRecordId;
    @SerializedName("allowedPayments")
    private final boolean isPaymentAllowed;
    /**
     * This flag is boxed, unlike allowedPayments, so it is null when the key is absent.
     * retrievePermissions treats null as false.
     */
    @SerializedName("allowedVeeaPay")
    private final Boolean isVeeaPayAllowed;

    ResponseOrganizationEmployee(OrganizationEmployeeMerchantInfo merchantInfo, Long teamId, ResponseOrganizationUser employeeInfo, int positionTypeId, String authorization, boolean isDefault, Long employmentRecordId, boolean isPaymentAllowed, Boolean isVeeaPayAllowed) {
        this.merchantInfo = merchantInfo;
        this.teamId = teamId;
        this.employeeInfo = employeeInfo;
        this.positionTypeId = positionTypeId;
        this.authorization = authorization;
        this.isDefault = isDefault;
        this.employmentRecordId = employmentRecordId;
        this.isPaymentAllowed = isPaymentAllowed;
        this.isVeeaPayAllowed = isVeeaPayAllowed;
    }

    public OrganizationEmployeeMerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public Long getTeamId() {
        return teamId;
    }

    public ResponseOrganizationUser getEmployeeInfo() {
        return employeeInfo;
    }

    public int getPositionTypeId() {
        return positionTypeId;
    }

    public String getAuthorization() {
        return authorization;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public Long getEmploymentRecordId() {
        return employmentRecordId;
    }

    public boolean isPaymentAllowed() {
        return isPaymentAllowed;
    }

    public Boolean isVeeaPayAllowed() {
        return isVeeaPayAllowed;
    }

    /**
     * A null input returns Collections.emptyList(), which is immutable. Otherwise the result is
     * sized to the input and keeps its order, one converted employee per element.
     */
    public static List<OrganizationEmployee> toOrganizationEmployeesList(List<ResponseOrganizationEmployee> employees) {
        if (employees == null) return Collections.emptyList();

        List<OrganizationEmployee> result = new ArrayList<>(employees.size());

        for (ResponseOrganizationEmployee employee : employees) {
            result.add(toOrganizationEmployee(employee));
        }

        return result;
    }

    /**
     * Both employeeInfo and merchantInfo are dereferenced, so each must be non-null. The last
     * argument is the display name. If first and last name are both null, it falls back to name,
     * or to "" when name is also null. Otherwise it uses formatPersonName. For example, first
     * "Ann" and last null give "Ann", while all three null give "".
     */
    private static OrganizationEmployee toOrganizationEmployee(ResponseOrganizationEmployee employee) {
        return new OrganizationEmployee(
                employee.getEmployeeInfo().getUserId(), employee.getEmploymentRecordId(), employee.getTeamId(),
                UserPositionType.fromInt(employee.getPositionTypeId()),
                employee.getMerchantInfo().getMerchantName(), employee.isDefault(),
                retrievePermissions(employee),
                employee.getMerchantInfo().getMerchantId(), employee.getEmployeeInfo().getProfilePhotoUrl(),
                employee.getEmployeeInfo().getFirstName(), employee.getEmployeeInfo().getLastName(),
                employee.getEmployeeInfo().getName(),
                retrieveEmails(employee.getEmployeeInfo()), retrievePhones(employee.getEmployeeInfo()),
                employee.getEmployeeInfo().getFirstName() == null && employee.getEmployeeInfo().getLastName() == null ?
                        (employee.getEmployeeInfo().getName() == null ? "" : employee.getEmployeeInfo().getName()) :
                        formatPersonName(employee.getEmployeeInfo().getFirstName(), employee.getEmployeeInfo().getLastName()));
    }

    /**
     * Owners always get CanProcessPayments and CanAuthorizeProcessPayments. The VeeaPay flag is
     * read only inside the payment branch. For example, an owner with allowedPayments false and
     * allowedVeeaPay true gets all three permissions. A non-owner with the same flags gets an
     * empty set.
     */
    private static EnumSet<Permissions> retrievePermissions(ResponseOrganizationEmployee employee) {
        EnumSet<Permissions> permissions = EnumSet.noneOf(Permissions.class);

        if (employee.isPaymentAllowed() || UserPositionType.OWNER.getId() == employee.getPositionTypeId()) {
            permissions.add(Permissions.CanProcessPayments);

            // The null check comes first because isVeeaPayAllowed returns a Boolean, and unboxing
            // a null would throw.
            if (employee.isVeeaPayAllowed() != null && employee.isVeeaPayAllowed()) {
                permissions.add(Permissions.CanProcessVeeaPayPayments);
            }
        }

        if (UserPositionType.OWNER.getId() == employee.getPositionTypeId()) {
            permissions.add(Permissions.CanAuthorizeProcessPayments);
        }

        return permissions;
    }

    /**
     * Any contact entry without an "@" counts as a phone. The account-level phone is then trimmed
     * and appended unless it is already in the list. A null phone becomes "", so the list always
     * ends up with at least one element, possibly an empty string. Contact entries are not
     * trimmed: with contacts ["+44 1", "a@b"] and phone " +44 1 ", the trimmed phone matches and
     * the result is ["+44 1"], but a contact stored as " +44 1" would not match.
     */
    private static ArrayList<String> retrievePhones(ResponseOrganizationUser userInfo) {
        ArrayList<String> phones = new ArrayList<>();

        if (userInfo.getContactDetails() != null) {
            for (ResponseUserContact userContact : userInfo.getContactDetails()) {
                if (userContact.getInfo() != null && !userContact.getInfo().contains("@")) {
                    phones.add(userContact.getInfo());
                }
            }
        }

        String phone = userInfo.getPhone() == null ? "" : userInfo.getPhone().trim();

        if (!phones.contains(phone)) {
            phones.add(phone);
        }

        return phones;
    }

    /**
     * Any contact entry containing "@" counts as an email. Unlike retrievePhones, no account-level
     * value is merged in and duplicates are kept.
     */
    private static ArrayList<String> retrieveEmails(ResponseOrganizationUser userInfo) {
        ArrayList<String> emails = new ArrayList<>();

        if (userInfo.getContactDetails() != null) {
            for (ResponseUserContact userContact : userInfo.getContactDetails()) {
                if (userContact.getInfo() != null && userContact.getInfo().contains("@")) {
                    emails.add(userContact.getInfo());
                }
            }
        }

        return emails;
    }

    /**
     * A null value, an empty string or the literal "null" counts as missing, and each part is
     * trimmed. The space is added only when the last name is non-empty, and the final trim removes
     * the leading space when the first name is empty. For example, ("null", " Smith ") gives ""
     * and "Smith", then " Smith", and the result is "Smith".
     */
    private static String formatPersonName(String fn, String ln) {
        fn = fn == null || fn.length() == 0 || "null".equals(fn) ? "" : fn;
        fn = fn.trim();

        ln = ln == null || ln.length() == 0 || "null".equals(ln) ? "" : ln;
        ln = ln.trim();

        return (fn + (ln.length() > 0 ? " " : "") + ln).trim();
    }
}
